/*
 * Draws the open review as a clickable column, with the text at rave[indexState.value] above an
 * italic gray signature built from the open user's names and position. Clicking anywhere in the
 * column clears the open user through ModelReviewsDismiss.
 */
package lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

class ModelReviewsClickableColumn(
    private val openState: MutableState<User?>,
    private val indexState: MutableState<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click handler is remembered per openState, so recomposition reuses one dismiss
        // object rather than building a new one.
        Column(
            modifier = Modifier
                .clickable(
                    onClick = remember(openState) { ModelReviewsDismiss(openState = openState) }
                )
                .padding(10.dp)
        ) {
            Text(
                text = rave[indexState.value]
            )
            // With no open user, each safe call yields null and the template prints "null null
            // null".
            Text(
                modifier = Modifier.align(Alignment.End),
                text = "${openState.value?.firstName} ${openState.value?.surName} ${openState.value?.position}",
                fontStyle = FontStyle.Italic,
                color = Color.Gray,
            )

        }
    }
}
