/*
 * Wraps a message deletion as a plain no-argument callback, so a click handler can start the
 * suspending deleteMessage in the given scope.
 */
package lessons

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteMessageAction(
    private val scope: CoroutineScope,
    private val api: ModelAddressApi,
    private val message: ModelAddressApi.Message,
    private val exit: () -> Unit,
    private val messages: State<SnapshotStateList<ModelAddressApi.Message>>
) : () -> Unit {

    override fun invoke() {
        // Each call launches its own coroutine, so repeated calls can send several delete requests
        // for the same message.
        scope.launch { deleteMessage(api, message, exit, messages) }
    }
}
