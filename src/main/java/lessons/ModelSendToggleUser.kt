/*
 * Toggle action: each call removes the user from the recipient list if present, otherwise adds
 * them.
 */
package lessons

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ModelSendToggleUser(
    private val to: SnapshotStateList<ModelAddressApi.User>,
    private val user: ModelAddressApi.User
) : () -> Unit {
    override fun invoke() {
        if (to.contains(user)) to.remove(user) else to.add(user)
    }
}
