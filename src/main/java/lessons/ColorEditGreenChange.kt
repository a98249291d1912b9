/*
 * Stores each incoming float in the shared green state, replacing the old value.
 */
package lessons

import androidx.compose.runtime.MutableState

class ColorEditGreenChange(private val green: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        green.value = value
    }
}
