/*
 * Checked-change callback that passes each new Boolean to setShowPass for its showPass state.
 */
package lessons

import androidx.compose.runtime.MutableState

class ModelRegistrationShowPassToggle(private val showPass : MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        setShowPass(showPass,checked)
    }
}
