package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset

class ModelDraggingSnap(private val offset: MutableState<IntOffset>) : () -> Unit {
    override fun invoke() {
        // Snaps both axes to their cells; y uses cell 594 with an extra 54 argument.
        offset.value = IntOffset(offset.value.x.snapToCell(270), offset.value.y.snapToCell(594, 54))
    }
}

/**
 * Rounds to the nearest multiple of cell, the grid shifted by shift: 300.snapToCell(270) is 270,
 * 100.snapToCell(594, 54) is 54.
 */
fun Int.snapToCell(cell: Int, shift: Int = 0): Int = Math.floorDiv(this - shift + cell / 2, cell) * cell + shift
