/*
 * Draws a lock toggle button that shows showPass and writes changes back to it.
 */
package lessons

import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ShowPassIconContent(private val showPass: MutableState<Boolean>) {
  @Composable
  operator fun invoke() {
    // remember keeps one callback across recompositions and makes a new one only for a different
    // state.
    IconToggleButton(
      checked = showPass.value,
      onCheckedChange = remember(showPass) { ShowPassToggle(showPass) },
      content = { Icon(Icons.Default.Lock, contentDescription = null) }
    )
  }
}
