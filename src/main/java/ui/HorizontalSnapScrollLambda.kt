/*
 * Turns each drag delta into a list scroll of the opposite amount, run later in a coroutine on the
 * given scope.
 */
package ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HorizontalSnapScrollLambda(
    private val scope: CoroutineScope,
    private val state: LazyListState
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        scope.launch {
            // A delta of 30 scrolls the list back by 30 pixels.
            state.scrollBy(-delta)
        }
    }
}
