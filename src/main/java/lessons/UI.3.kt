package lessons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.BottomAppBar
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import java.time.LocalDate

@Composable
private fun BottomBar(
    exit: () -> Unit
) {
    BottomAppBar {
        ExitMenu(Icons.Default.MoreVert, exit)

        // The year comes from LocalDate.now() on each recomposition, so it follows the device
        // clock and time zone; widthIn caps a long user name at 200dp.
        Text(
            text = "© ${data.getUserName()}, ${LocalDate.now().year}",
            modifier = Modifier.widthIn(max = 200.dp)
        )

        // Inside BottomAppBar's RowScope the weighted spacer takes all leftover width, pushing the
        // two icon buttons to the end; without it they would sit right after the text.
        Spacer(Modifier.weight(1f))

        IconButton(onClick = {}) {
            Icon(Icons.Default.Info, contentDescription = null)
        }
        IconButton(onClick = exit) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
private fun ExitMenu(
    icon: ImageVector,
    exit: () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The menu's open state lives in this Box's composition, so it resets to closed if
        // ExitMenu leaves the tree.
        var open by remember { mutableStateOf(false) }
        IconButton(onClick = { open = true }) {
            Icon(icon, contentDescription = null)
        }
        DropdownMenu(
            expanded = open,
            onDismissRequest = { open = false }
        ) {
            // Choosing Exit calls exit without setting open to false, so the menu stays expanded
            // unless exit removes this screen.
            DropdownMenuItem(onClick = exit) {
                Text("Exit")
            }
        }
    }
}
