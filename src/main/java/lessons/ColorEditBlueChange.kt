/*
 * Stores each incoming float in the shared blue state, replacing the old value.
 */
package lessons

import androidx.compose.runtime.MutableState

class ColorEditBlueChange(private val blue: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        blue.value = value
    }
}
