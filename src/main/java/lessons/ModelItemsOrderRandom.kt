/*
 * Replaces orders with a random permutation of the user indices, one entry per user.
 */
package lessons

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.random.Random

internal class ModelItemsOrderRandom(
    private val orders: SnapshotStateList<Int>,
) : () -> Unit {
    override fun invoke() {
        val size = users.size
        // Shuffle the indices by sorting them on random keys
        val order = List(size) { index -> index to Random.nextInt() }
            .sortedBy { it.second }.map { it.first }
        // Clearing before adding makes the list hold only the new permutation.
        orders.apply {
            clear()
            addAll(order)
        }
    }
}
