package lessons

internal class ModelSearchSubmit(val focus: androidx.compose.ui.focus.FocusRequester, val textState: androidx.compose.runtime.MutableState<String>, val searchState: androidx.compose.runtime.MutableState<String>) : () -> Unit {
  /**
   * Copies the typed text into the search state only on submit, then keeps focus in the field for
   * further typing.
   */
  override fun invoke() {
    (modelSearchSetSearch(searchState, modelSearchText(textState)))
    focus.requestFocus()
  }
}
