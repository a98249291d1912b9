package lessons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Renders one swiped row of a lazy list; items, anchors, scope and friends are shared by every row
 * it draws.
 */
internal class ModelSwipeItemContent(private val items: List<User>,
                                     private val friendAnchors:Map<Float, Int>,
                                     private val scope: CoroutineScope,
                                     private val friends: SnapshotStateList<User>) {

    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val user = items[index]
        // Starts at state 0, so friendAnchors needs an anchor mapped to 0.
        val state: SwipeableState<Int> = rememberSwipeableState(initialValue = 0)
        // rememberUpdatedState keeps the latest rounded swipe offset, so the card's offset lambda
        // reads the current drag position without recomposing this row.
        val offset: Int by rememberUpdatedState(newValue = state.offset.value.roundToInt())
        Box(modifier = Modifier
                .padding(5.dp)
                .animateItemPlacement()
        ) {
            // The button sits still under the card at the start edge, so it is uncovered only as
            // the card is swiped aside.
            IconButton(modifier = Modifier
                    .align(Alignment.CenterStart),
                    onClick = swipeLeftAction(scope = scope,
                            state = state,
                            friends = friends,
                            user = user)) {
            }
            // Only the card moves with the offset and takes the drag, and it settles on a
            // friendAnchors position.
            Card(modifier = Modifier
                    .offset { IntOffset(offset, 0) }
                    .swipeable(state = state,
                            anchors = friendAnchors,
                            orientation = Orientation.Horizontal),
                    shape = RoundedCornerShape(10.dp),
                    elevation = 10.dp,
                    backgroundColor = Color(0xFFFFEEFF),
            ) {
                swipeCardContent(user)
            }
        }
    }
}
