/*
 * Draws one friends-grid cell: it looks up the user at the given index and wraps that user's card
 * content in a styled Card. The Card also receives the shared friends list.
 */
package lessons

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Grid item body for the friends grid: the card of the friend at the item's index.
 */
internal class ModelFriendsItemContent(
    private val items: List<User>,
    private val friendMaxHeight: State<Dp>,
    private val friends: SnapshotStateList<User>,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be valid for items, or the lookup throws.
        val friend = items[index]
        Card(
            modifier = with(scope) {
                Modifier
                    .heightIn(max = friendMaxHeight.value)
                    .padding(5.dp)
                    .animateItemPlacement()
            },
            shape = RoundedCornerShape(10.dp),
            backgroundColor = Color(0xFFFFCCFF),
            elevation = 10.dp,
        ) { ModelFriendsCardContent(friends, friend) }
    }
}
