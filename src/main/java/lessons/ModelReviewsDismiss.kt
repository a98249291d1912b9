/*
 * Closes the open review by passing null to setOpenUser when invoked.
 */
package lessons

import androidx.compose.runtime.MutableState

class ModelReviewsDismiss(
    private val openState: MutableState<User?>
) : () -> Unit {
    override fun invoke() = setOpenUser(openState = openState, user = null)
}
