/*
 * Writes each edit to the password field into the shared pass state.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class PassTextChange(private val pass: MutableState<String>) : (String) -> Unit {
  override fun invoke(text: String) {
    pass.value = text
  }
}
