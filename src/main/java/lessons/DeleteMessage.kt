/*
 * Asks the API to delete one message with the stored lessons login and password, and only when the
 * response reports a positive success count removes it from the observed list, so composables
 * reading that list drop the message.
 */
package lessons

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CancellationException

internal suspend fun deleteMessage(
    api: ModelAddressApi,
    message: ModelAddressApi.Message,
    exit: () -> Unit,
    messages: State<SnapshotStateList<ModelAddressApi.Message>>
) {
    // Any failure calls exit instead of propagating; the list stays unchanged. Cancellation
    // propagates.
    try {
        val response = api.delete(
            id = message.id,
            login = data.lessonsLogin,
            password = data.lessonsPassword
        )
        // A zero or negative success value leaves the list unchanged and does not call exit.
        if (response.success > 0) messages.value.remove(message)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        exit()
    }
}
