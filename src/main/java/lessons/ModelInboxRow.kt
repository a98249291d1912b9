/*
 * Draws a centered row with a previous button, a position label and a next button, all reading the
 * same two state holders, so the label recomposes whenever the list or the current message
 * changes.
 */
package lessons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BoxScope.ModelInboxRow(
    messages: State<List<ModelAddressApi.Message>>,
    message: MutableState<ModelAddressApi.Message?>
) {
    Row(
        modifier = Modifier.align(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 1-based position of the current message, 0 when it is not in the list
        val index = messages.value.indexOf(message.value) + 1

        // Keyed on the state holders rather than their values, so the handler is built once and
        // reads the current list and message only when clicked.
        IconButton(onClick = remember(messages, message) { previousMessage(messages, message) }) {
            PreviousIcon()
        }

        // With five messages and the current one at list index 2, the label reads 3 / 5.
        Text("$index / ${messages.value.size}")

        IconButton(onClick = remember(messages, message) { nextMessage(messages, message) }) {
            NextIcon()
        }
    }
}
