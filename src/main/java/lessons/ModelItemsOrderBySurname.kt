/*
 * Fills orders with each user's rank when the users are sorted by surname.
 */
package lessons

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ModelItemsOrderBySurname(
    private val orders: SnapshotStateList<Int>,
) : () -> Unit {
    override fun invoke() {
        val surnames = users.sortedBy { it.surName }
        // Example: surnames Smith, Adams, Jones give ranks 2, 0, 1.
        val order = users.map { surnames.indexOf(it) }
        orders.apply {
            clear()
            addAll(order)
        }
    }
}
