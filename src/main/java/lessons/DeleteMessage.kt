package lessons

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

internal suspend fun deleteMessage(
    api: ModelAddressApi,
    message: ModelAddressApi.Message,
    exit: () -> Unit,
    messages: State<SnapshotStateList<ModelAddressApi.Message>>
) {
    // Any exception calls exit instead of propagating; the list stays unchanged.
    try {
        val response = api.delete(
            id = message.id,
            login = data.lessonsLogin,
            password = data.lessonsPassword
        )
        // Only a positive success count removes the row locally, so a refused delete leaves it
        // shown.
        if (response.success > 0) messages.value.remove(message)
    } catch (_: Exception) {
        exit()
    }
}
