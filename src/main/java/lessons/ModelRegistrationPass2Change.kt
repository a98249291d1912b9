/*
 * Text-change callback that hands each new string to setPass2 for the pass2 state.
 */
package lessons

import androidx.compose.runtime.MutableState

class ModelRegistrationPass2Change(private val pass2 : MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        setPass2(pass2,text)
    }
}
