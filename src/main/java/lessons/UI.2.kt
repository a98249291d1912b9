package lessons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// Top and bottom bars of the lessons screens.
@Composable
fun ModelTopBar(
    exit: () -> Unit,
    key: String,
) {
    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
        // The bar is drawn only for this exact key; any other key leaves the box empty, though it
        // still fills the whole available space.
        if (key == "sj6q4ilWWa") {
            TopBar(exit, Lessons.UiTopBar)
        }
    }
}
@Composable
private fun TopBar(
    exit: () -> Unit,
    lesson: Lessons,
) {
    TopAppBar {
        ExitMenu(Icons.Filled.Menu, exit)
        // The title is one-based: the first enum entry (ordinal 0) shows as number 1.
        Text(
            text = "Задание №${lesson.ordinal + 1}"
        )
        // The weighted spacer takes all free width in the bar's row, pushing the two icon buttons
        // to the right end while the menu button and title stay left.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = { }) {
            val icon: ImageVector = Icons.Filled.Search
            // The icon's own name doubles as its content description.
            Icon(icon, icon.name)
        }
        IconButton(onClick = exit) {
            val icon: ImageVector = Icons.Filled.ExitToApp
            Icon(icon, icon.name)
        }
    }
}
@Composable
fun ModelBottomBar(
    exit: () -> Unit,
    key: String,
) {
    Box(Modifier.fillMaxSize(), Alignment.BottomStart) {
        if (key == "1DCfUKkrNy") {
            BottomBar(exit)
        }
    }
}
