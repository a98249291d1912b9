package ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HorizontalSnapNextLambda(
    private val state: LazyListState,
    private val scope: CoroutineScope
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope, nextVelocity: Float) {
        // Snap forward once more than half of the first visible item has scrolled out.
        val firstIsHidden = state.firstVisibleItemScrollOffset >
                // With no item visible it stays put. An item of size 100 scrolled by 51 snaps to
                // the next index.
                (state.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0) / 2
        scope.launch {
            // The index can be past the last item; the animation runs in the stored scope, not the
            // given one.
            state.animateScrollToItem(state.firstVisibleItemIndex + if (firstIsHidden) 1 else 0)
        }
    }
}
