/*
 * Text-field change callback that stores each edited string in the text state.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class ModelSearchTextChange(val textState: MutableState<String>) : (String) -> Unit {
  override fun invoke(text: String) {
    modelSearchSetText(textState, text)
  }
}
