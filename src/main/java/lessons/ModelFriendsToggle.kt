/*
 * Flips the shared showFriends flag on each call: true becomes false, false becomes true.
 */
package lessons

import androidx.compose.runtime.MutableState

class ModelFriendsToggle(private val showFriends: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showFriends.value = !showFriends.value
    }
}
