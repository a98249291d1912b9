/*
 * Draws one numbered page button in a lazy list, tied to a shared page index that a click updates.
 */
package lessons

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PageButtonItem(
    private val page: MutableState<Int>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The current page's button is disabled, so a click only moves to another page, and
        // indexes are zero-based.
        TextButton(
            onClick = { page.value = index },
            modifier = Modifier.size(42.dp),
            enabled = page.value != index
        ) {
            // The label is one-based, so index 0 shows 1.
            Text(
                (index + 1).toString(),
                fontSize = 18.sp,
                maxLines = 1
            )
        }
    }
}
