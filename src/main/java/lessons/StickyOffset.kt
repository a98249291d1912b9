/*
 * Turns a float state into a vertical-only integer offset for density-aware offset lambdas.
 */
package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class StickyOffset(val offset : MutableState<Float>) : (Density) -> IntOffset {
    /**
     * Density is ignored, and 12.6 rounds to 13.
     */
    override fun invoke(density: Density) = IntOffset(0, readModelItemOffset(offset).roundToInt())
}
