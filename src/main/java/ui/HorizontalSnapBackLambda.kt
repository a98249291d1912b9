package ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.sign

internal class HorizontalSnapBackLambda(
    private val state: LazyListState,
    private val scope: CoroutineScope
) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        // Consume the delta and step a single item according to its sign instead.
        if (!state.isScrollInProgress) {
            scope.launch {
                // With index 3 and delta 2.0, the target is 2; a delta of -2.0 targets 4, and zero
                // keeps 3.
                val previous = state.firstVisibleItemIndex - delta.sign.toInt()
                state.animateScrollToItem(max(0, previous))
            }
        }
        // Returning zero reports the whole delta as consumed.
        return 0f
    }

}
