package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset

class ModelDraggingSnap(private val offset: MutableState<IntOffset>) : () -> Unit {
    override fun invoke() {
        // Snaps both axes to their cells; y uses cell 594 with an extra 54 argument.
        offset.value = IntOffset(offset.value.x.snapToCell(270), offset.value.y.snapToCell(594, 54))
    }
}
