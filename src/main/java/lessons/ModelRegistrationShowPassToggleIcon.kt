/*
 * Passes each checked value to setShowPass on showPass, the same way
 * ModelRegistrationShowPassToggle does.
 */
package lessons

import androidx.compose.runtime.MutableState

class ModelRegistrationShowPassToggleIcon(private val showPass : MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        setShowPass(showPass,checked)
    }
}
