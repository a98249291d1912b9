/*
 * Sends one message to all selected users, with the login and password read from data and the
 * recipients' addresses joined by semicolons; sent becomes true only when the reply's success
 * field is nonzero.
 */
package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CancellationException

suspend fun sendModelMessage(
    api: ModelAddressApi,
    to: SnapshotStateList<ModelAddressApi.User>,
    exit: () -> Unit,
    title: MutableState<String>,
    message: MutableState<String>,
    sent: MutableState<Boolean>
) {
    try {
        val username = data.lessonsLogin
        val password = data.lessonsPassword
        val recipient = to.joinToString(separator = ";", transform = ModelSendRecipientAddress)
        val answer = api.send(
            authorization = username,
            password = password,
            recipient = recipient,
            title = title.value,
            message = message.value
        )
        sent.value = answer.success != 0
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being treated as a
        // send failure.
        throw e
    } catch (e: Exception) {
        // Any other error calls exit and leaves sent unchanged.
        exit()
    }
}
