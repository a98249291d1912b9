/*
 * Binds one user to an edit action: invoking it passes that user and the shared edit state to
 * setEditUser.
 */
package lessons

import androidx.compose.runtime.MutableState

class ModelUserEditAction(
    private val user: User,
    private val editState: MutableState<User?>
) : () -> Unit {
    override fun invoke() =
        setEditUser(
            editState = editState,
            user = user
        )
}
