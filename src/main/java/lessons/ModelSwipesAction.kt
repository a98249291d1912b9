/*
 * Applies a settled swipe to the shared lists, chosen by the anchor value the card rests on; any
 * value other than 1 or 2 changes nothing.
 */
package lessons

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal suspend fun modelSwipesAction(
    state: SwipeableState<Int>,
    friends: SnapshotStateList<User>,
    user: User,
    users: SnapshotStateList<User>,
) {
    when (state.currentValue) {
        1 -> {
            if (friends.contains(user)) {
                friends.remove(user)
            } else {
                friends.add(user)
            }
            // Suspends until the card is back at anchor 0, after the toggle.
            state.animateTo(0)
        }
        2 -> {
            users.remove(user)
        }
    }
}
