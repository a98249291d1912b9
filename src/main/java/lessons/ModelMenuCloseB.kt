/*
 * Callable that sets the held open state to false, so Compose readers recompose.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class ModelMenuCloseB(
    private val openState: MutableState<Boolean>,
) : () -> Unit {
    fun close() {
        openState.value = false
    }
    override fun invoke() = close()
}
