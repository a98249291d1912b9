/*
 * Renders one grid cell per review as a rounded, elevated card that fades when another user is
 * open. Each invocation reads items[itemIndex] and keeps its own cardTop state, handing it to both
 * ModelReviewsPositionTracker and ModelReviewsCardContent, while all cells share the open, index,
 * top and grid top states held by the instance.
 */
package lessons

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

/**
 * Builds one review card per grid index; all cards share the open, index, top and grid top states.
 */
class ModelReviewsItemContent(
    private val items: List<User>,
    private val gridTop: MutableState<Float>,
    private val openState: MutableState<User?>,
    private val indexState: MutableState<Int>,
    private val topState: MutableState<Float>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, itemIndex: Int) {
        // Throws IndexOutOfBoundsException when itemIndex is outside items.
        val user = items[itemIndex]
        // The card's top in the grid, written by the position tracker and read by the card content.
        val cardTop = remember { mutableStateOf(0f) }
        // Animates to 1 when nothing is open or this card's user is the open one, otherwise to
        // 0.5; opening user B leaves B's card at full opacity and fades every other card to half.
        val cardAlpha = animateFloatAsState(
            targetValue = if (openState.value == null || user == openState.value) 1f else 0.5f
        )
        val modifier = Modifier
            .padding(5.dp)
            .alpha(cardAlpha.value)
            .onGloballyPositioned(
                remember(cardTop, itemIndex, gridTop) {
                    // The tracker is remembered on cardTop, itemIndex and gridTop, so it is
                    // rebuilt only when one of them changes.
                    ModelReviewsPositionTracker(
                        index = itemIndex,
                        cardTop = cardTop,
                        gridTop = gridTop
                    )
                }
            )
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(10.dp),
            elevation = 10.dp
        ) {
            ModelReviewsCardContent(
                openState = openState,
                user = user,
                indexState = indexState,
                itemIndex = itemIndex,
                topState = topState,
                cardTop = cardTop
            )
        }
    }

}
