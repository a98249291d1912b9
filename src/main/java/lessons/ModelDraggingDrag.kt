/*
 * Moves a shared IntOffset by each drag delta, after consuming the pointer change.
 */
package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntOffset

class ModelDraggingDrag(private val offset: MutableState<IntOffset>) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // Each delta is truncated toward zero, so a dx of 2.7 adds 2.
        offset.value =
            IntOffset(offset.value.x + dragAmount.x.toInt(), offset.value.y + dragAmount.y.toInt())
    }
}
