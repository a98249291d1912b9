/*
 * Resets orders to the identity order, so each user keeps its own position.
 */
package lessons

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ModelItemsOrderIndex(
    private val orders: SnapshotStateList<Int>,
) : () -> Unit {
    override fun invoke() {
        val size = users.size
        // Example: three users give 0, 1, 2.
        val order = List(size) { it }
        orders.apply {
            clear()
            addAll(order)
        }
    }
}
