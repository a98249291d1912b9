/*
 * Stores each incoming float in the shared red state, replacing the old value.
 */
package lessons

import androidx.compose.runtime.MutableState

class ColorEditRedChange(private val red: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        red.value = value
    }
}
