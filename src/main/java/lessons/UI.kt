package lessons

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Order sets display order: each pair is an icon with its Russian label, so a consumer indexing by
 * position gets Home, Favorite, Search in that sequence.
 */
val items: List<Pair<ImageVector, String>> = listOf(
    Icons.Default.Home to "Главная",
    Icons.Default.Favorite to "Избранное",
    Icons.Default.Search to "Поиск"
)

// Shows a floating action button in the bottom-end corner only when the key matches.
@Composable
fun ModelAction(exit: () -> Unit, key: String) {
    Box(
        contentAlignment = Alignment.BottomEnd,
        content = {
            if (key == "5YXEqgT2tW") {
                FloatingActionButton(
                    content = {
                        Icon(
                            contentDescription = "add",
                            modifier = Modifier,
                            imageVector = Icons.Default.Add,
                        )
                    },
                    onClick = exit
                )
            }
        }
    )
}

// Shows an extended floating action button in the bottom-end corner only when the key matches.
@Composable
fun ModelExtAction(exit: () -> Unit, key: String) {
    Box(
        contentAlignment = Alignment.BottomEnd,
        content = {
            if (key == "Ohi2lKxEWv") {
                ExtendedFloatingActionButton(
                    text = { Text("Text") },
                    onClick = exit,
                    icon = { Icon(Icons.Filled.Add, contentDescription = "") },
                )
            }
        }
    )
}
