/*
 * Builds the entries of a card's dropdown menu: change colour, change text, change author and,
 * below a divider, remove. The colour and author entries close the menu through setDropOpen and
 * then store this card's index through setEditColor or setEditUser. Removal edits three lists that
 * line up by position: messages, colors and users.
 */
package lessons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color

internal class ModelStaggeredDropdownContent(
    private val drop: MutableState<Boolean>,
    private val editColor: MutableState<Int>,
    private val index: Int,
    private val editUser: MutableState<Int>,
    private val messages: State<SnapshotStateList<String>>,
    private val item: String,
    private val colors: State<SnapshotStateList<Color>>,
    private val users: State<SnapshotStateList<User>>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Remembered so the click lambda is rebuilt only when drop, editColor or index change; the
        // menu is closed before the index is stored.
        val onClickColorView = remember(drop, editColor, index) {
            {
                setDropOpen(drop, false)
                setEditColor(editColor, index)
            }
        }

        DropdownMenuItem(
            onClick = onClickColorView,
            content = { Text("Изменить цвет") }
        )

        DropdownMenuItem(
            onClick = {},
            content = { Text("Изменить текст") }
        )

        val onClickUserView = remember(drop, editUser, index) {
            {
                setDropOpen(drop, false)
                setEditUser(editUser, index)
            }
        }

        DropdownMenuItem(
            onClick = onClickUserView,
            content = { Text("Изменить автора") }
        )

        Divider()

        // Reads each list through value at click time, so it acts on whatever lists the State
        // wrappers hold at that moment.
        val onClickRemove = remember(messages, item, index) {
            {
                // Removal is refused once three or fewer messages remain: with 4 messages one
                // click leaves 3, and a further click changes nothing.
                if (messages.value.size > 3) {
                    messages.value.remove(item)
                    // Colours and authors go by position: drop this card's own so the rest keep theirs
                    colors.value.removeAt(index)
                    users.value.removeAt(index)
                }
            }
        }

        DropdownMenuItem(
            onClick = onClickRemove,
            content = { Text("Удалить") }
        )
    }
}
