/*
 * On each call, reads the color state's current value and passes it to onClick.
 */
package lessons

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class ColorEditOnClick(private val onClick: (Color) -> Unit, private val color: State<Color>) : () -> Unit {
    override fun invoke() {
        onClick(color.value)
    }
}
