/*
 * Supplies an editable snapshot-state copy of rave as the message list.
 */
package lessons

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

object ModelStaggeredMessages : () -> SnapshotStateList<String> {
    override fun invoke() = rave.toMutableStateList()
}
