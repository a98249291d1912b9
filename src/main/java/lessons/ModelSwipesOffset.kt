/*
 * Builds an offset lambda that shifts content horizontally by the swipe state's current offset,
 * rounded to whole pixels.
 */
package lessons

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal fun modelSwipesOffset(state: SwipeableState<Int>): Density.() -> IntOffset =
    { IntOffset(state.offset.value.roundToInt(), 0) }
