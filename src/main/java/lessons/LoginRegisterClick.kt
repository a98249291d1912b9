/*
 * Click handler that sets the shared register flag to true and never clears it.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class LoginRegisterClick(
    private val register: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        register.value = true
    }
}
