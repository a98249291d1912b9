/*
 * Callback object that, when invoked, calls setDropOpen with its held state and true.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class ModelStaggeredOpenDrop(private val drop: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        setDropOpen(drop, true)
    }
}
