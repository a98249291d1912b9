package lessons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * Item content for a lazy list, holding the users and a shared list of order slots the card
 * content can write to.
 */
class ModelItemsOrderCard(
    val items: List<User>,
    val orders: SnapshotStateList<Int>
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the list must never show more entries than items
        // holds.
        val item = items[index]

        // Vertical drag offset in pixels, kept per item across recompositions.
        val currentOffset = remember { mutableStateOf(0f)}

        // Reads the offset at layout time, so a change moves the card without recomposing; 12.6
        // rounds to 13 px.
        val offsetProvider = remember<Density.() -> IntOffset>(currentOffset) {
            StickyOffset(currentOffset)
        }

        Card(
            modifier = Modifier
                .padding(5.dp)
                .offset(offsetProvider)
                // Placement is animated only while the card rests at offset zero
                .then(if (currentOffset.value == 0.0f) with(scope) {
                    Modifier.animateItemPlacement()
                } else {
                    Modifier
                }),
            shape = RoundedCornerShape(10.dp),
            elevation = 10.dp
        ) {
            ModelItemsOrderCardContent(item, currentOffset, orders)
        }
    }
}
