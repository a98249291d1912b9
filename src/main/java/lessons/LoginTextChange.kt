/*
 * Writes each edit to the login field into the shared login state.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class LoginTextChange(private val login: MutableState<String>) : (String) -> Unit {
  override fun invoke(text: String) {
    login.value = text
  }
}
