/*
 * Draws one lazy-grid card holding a clickable row that flips the shared showFriends flag. The row
 * shows the friends count between two magenta heart icons. Because friends is a snapshot list read
 * during composition, the count updates when entries are added or removed. The click does the same
 * flip as ModelFriendsToggle.
 */
package lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ModelFriendsItem(private val showFriends: MutableState<Boolean>, private val friends: SnapshotStateList<User>) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // animateItemPlacement can only be called with the grid item scope as receiver, so the
        // body runs inside with(item).
        with(item) {
            Card(
                modifier = Modifier
                    .padding(5.dp)
                    .animateItemPlacement(),
                shape = RoundedCornerShape(10.dp),
                elevation = 10.dp
            ) {
                // Keyed on showFriends, so the same lambda is kept across recompositions; a new
                // state object gives a new lambda.
                val onClick = remember(showFriends) { { showFriends.value = !showFriends.value } }
                // The clickable comes before padding, so the 5 dp padding lies inside the click
                // area.
                Row(
                    modifier = Modifier
                        .clickable(onClick = onClick)
                        .padding(5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Favorite,
                        contentDescription = "",
                        tint = Color.Magenta
                    )
                    // Reading friends.size here makes this text recompose with the new count when
                    // the list changes.
                    Text(text = "Друзья (" + friends.size + ")")
                    Icon(
                        imageVector = Icons.Default.Favorite,
                        contentDescription = "",
                        tint = Color.Magenta
                    )
                }
            }
        }
    }
}
