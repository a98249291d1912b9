/*
 * Adapts a span callback that also needs the user to the grid's index-only span signature by
 * looking up items[index] and forwarding scope, index and that user.
 */
package lessons

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ModelReviewsItemSpan(
    private val span: (LazyGridItemSpanScope, Int, User) -> GridItemSpan,
    private val items: List<User>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
        span(scope, index, items[index])
}
