/*
 * Stores each new checked value from the toggle button into showPass.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class ShowPassToggle(private val showPass: MutableState<Boolean>) : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) {
    showPass.value = checked
  }
}
