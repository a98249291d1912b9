/*
 * Draws one staggered-grid card whose background, title and user name are all read from the three
 * lists at the same index, so each list must hold at least index+1 entries. Tapping the card opens
 * a dropdown. The dropdown's content comes from ModelStaggeredDropdownContent, which gets the
 * shared edit and list states plus the open flag, so it can close the menu.
 */
package lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyStaggeredGridItemScope.ModelStaggeredItem(
    index: Int,
    item: String,
    colors: State<SnapshotStateList<Color>>,
    users: State<SnapshotStateList<User>>,
    editColor: MutableState<Int>,
    editUser: MutableState<Int>,
    messages: State<SnapshotStateList<String>>,
) {
    // The menu content needs the state itself so it can close the menu
    val dropState = remember {
        // Remembered per item, so the open flag survives recomposition; it starts closed.
        mutableStateOf(false)
    }
    // The delegated var reads and writes the same dropState, so the click handler, the dismiss
    // handler and the dropdown content share one flag.
    var drop by dropState
    Card(
        modifier = Modifier
            .padding(5.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = colors.value[index],
        elevation = 10.dp,
    ) {
        // Clickable comes before padding, so taps on the padded margin also open the menu.
        Column(
            modifier = Modifier
                .clickable { drop = true }
                .padding(10.dp)
        ) {
            Text(
                text = item,
                fontSize = 14.sp
            )
            Divider(
                modifier = Modifier
                    .padding(5.dp)
            )
            // Aligned to the Column's end, so the name sits opposite the title's start.
            Text(
                text = users.value[index].firstName,
                modifier = Modifier
                    .align(Alignment.End),
                fontSize = 14.sp,
                fontStyle = FontStyle.Italic
            )
        }
        DropdownMenu(
            expanded = drop,
            onDismissRequest = { drop = false }) {
            // The call returns a function, which is invoked at once with this DropdownMenu's
            // ColumnScope receiver.
            ModelStaggeredDropdownContent(
                dropState,
                editColor,
                index,
                editUser,
                messages,
                item,
                colors,
                users
            )(this)
        }
    }
}
