/*
 * Callable that writes false into the shared open state; invoking it equals calling close.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class ModelMenuCloseA(
    private val openState: MutableState<Boolean>,
) : () -> Unit {
    fun close() {
        openState.value = false
    }
    override fun invoke() = close()
}
