/*
 * Draws the genre screen's top bar row: a menu button that opens the drawer, a title naming the
 * selected genre, and an exit button. Defining invoke as an operator on RowScope lets callers use
 * an instance inside a Row's content lambda. Because genre.value is read there, the title
 * recomposes whenever the selected genre changes.
 */
package lessons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

internal class GenreTopBarActions(
    private val exit: () -> Unit,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val genre: MutableState<ModelAddressApi.Genre?>
) {

    @Composable
    operator fun RowScope.invoke() {
        IconButton(
            onClick = OpenDrawerAction(scope, scaffoldState)
        ) { Icon(Icons.Filled.Menu, null) }
        // A null genre falls back to the fixed label; weight(1f) takes the leftover width and
        // pushes the exit button to the row's end.
        Text("Жанр: ${genre.value?.name ?: "все"}", Modifier.weight(1f))
        IconButton(onClick = exit) {
            Icon(
                imageVector = Icons.Filled.ExitToApp,
                contentDescription = null
            )
        }
    }
}
