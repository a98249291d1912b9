package lessons

/**
 * Forwards every edited value of the field into the shared text state, so the field shows exactly
 * what was typed.
 */
internal class ModelSearchTextChange(val textState: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {
  override fun invoke(p0: String) {
    modelSearchSetText(textState, p0)
  }
}
