/*
 * Pairs each rave entry with a user, cycling through users by index modulo their count.
 */
package lessons

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

object ModelStaggeredUsers : () -> SnapshotStateList<User> {
    override fun invoke(): SnapshotStateList<User> =
        rave.mapIndexed { index, _ ->
            users[index % users.size]
        }.toMutableStateList()
}
