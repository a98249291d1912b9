/*
 * Search-submit callback: commits the currently typed text as the search value, then requests
 * focus on the shared requester.
 */
package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

internal class ModelSearchSubmit(val focus: FocusRequester, val textState: MutableState<String>, val searchState: MutableState<String>) : () -> Unit {
  override fun invoke() {
    modelSearchSetSearch(searchState, modelSearchText(textState))
    focus.requestFocus()
  }
}
