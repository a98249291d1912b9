package lessons

import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester

/**
 * Top bar actions: an icon button, a single-line field filling the remaining row width, and a
 * submit button.
 */
internal class ModelSearchTopBarActions(val focus: androidx.compose.ui.focus.FocusRequester, val textState: androidx.compose.runtime.MutableState<String>, val searchState: androidx.compose.runtime.MutableState<String>) {
  @androidx.compose.runtime.Composable()
  fun androidx.compose.foundation.layout.RowScope.invoke() {
    (IconButton(onClick = ModelSearchClearAction(focus, searchState, textState), content = singletonLambda5()))
    (OutlinedTextField(value = modelSearchText(textState), onValueChange = remember(textState) { ModelSearchTextChange(textState) }, modifier = Modifier.weight(1f).focusRequester(focus), singleLine = true, placeholder = singletonLambda6()))
    (IconButton(onClick = ModelSearchSubmit(focus, textState, searchState), content = singletonLambda7()))
  }
}
