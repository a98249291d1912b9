/*
 * Builds the header row for a lazy list as a card with three gray icons, each followed by a
 * clickable text label. Each click creates a fresh order action over the same orders list and runs
 * it at once. Because orders is a SnapshotStateList, anything reading it recomposes after the
 * action changes it.
 */
package lessons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Renders the sticky header row whose three text buttons reorder the shared orders list; clicks
 * run the by-surname, random and reset order actions on that list.
 */
class ModelItemsOrderStickyHeader (private val orders : SnapshotStateList<Int>) {

    /**
     * Callers pass the item scope explicitly. with(stickyHeader) makes animateItemPlacement
     * resolvable, and that experimental call is why the opt-in is needed.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) = with(stickyHeader) {

        // animateItemPlacement animates the header's moves when the list's items are reordered.
        Card(
            modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth()
                    .animateItemPlacement(),
            shape = RoundedCornerShape(10.dp),
            elevation = 10.dp) {

            // SpaceEvenly spreads the three icon and label pairs evenly across the full width.
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Icons are decorative, with empty descriptions; only the text labels react to
                // clicks.
                Icon(imageVector = Icons.Default.Face,
                    contentDescription = "",
                    tint = Color.Gray)

                // clickable comes before padding, so the 5dp padding counts as part of the touch
                // target.
                Text(text = "По фамилии", Modifier.clickable { ModelItemsOrderBySurname(orders)() }.padding(5.dp))

                Icon(imageVector = Icons.Default.PlayArrow ,
                    contentDescription = "",
                    tint = Color.Gray)

                // This also builds a new action object on every click, never reusing one.
                Text(text = "Случайно", modifier = Modifier.clickable { ModelItemsOrderRandom(orders)() }.padding(5.dp))

                Icon(imageVector = Icons.Default.Refresh,
                    contentDescription = "",
                    tint = Color.Gray)

                // Runs the third action on the same shared list as the other two labels.
                Text(text = "Сброс", modifier = Modifier.clickable { ModelItemsOrderIndex(orders)() }.padding(5.dp))

            }

        }
}
}
