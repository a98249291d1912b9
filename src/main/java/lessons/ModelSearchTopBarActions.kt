/*
 * Search controls for a top-bar row: a Clear-icon button, a single-line text field and a
 * Search-icon button, all sharing one focus requester. Typing updates only the text state, and the
 * Search button commits that text into the search state.
 */
package lessons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

internal class ModelSearchTopBarActions(val focus: FocusRequester, val textState: MutableState<String>, val searchState: MutableState<String>) {
  @Composable
  fun RowScope.invoke() {
    IconButton(onClick = ModelSearchClearAction(focus, searchState, textState), content = { Icon(Icons.Default.Clear, "Очистить") })
    // The change handler is remembered per textState object, so recomposition reuses it;
    // weight(1f) lets the field take the row width left over by the two buttons.
    OutlinedTextField(value = modelSearchText(textState), onValueChange = remember(textState) { ModelSearchTextChange(textState) }, modifier = Modifier.weight(1f).focusRequester(focus), singleLine = true, placeholder = { Text("Поиск") })
    IconButton(onClick = ModelSearchSubmit(focus, textState, searchState), content = { Icon(Icons.Default.Search, "Найти") })
  }
}
