/*
 * Wraps appending one fixed user to an observable friends list as a no-argument callback.
 */
package lessons

import androidx.compose.runtime.snapshots.SnapshotStateList

class AddUserAction(
    private val friends: SnapshotStateList<User>,
    private val user: User,
) : () -> Unit {
    override fun invoke() {
        friends.add(user)
    }
}
