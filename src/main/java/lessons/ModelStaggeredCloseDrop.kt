/*
 * Callback object that, when invoked, calls setDropOpen with its held state and false.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class ModelStaggeredCloseDrop(private val drop: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        setDropOpen(drop, false)
    }
}
