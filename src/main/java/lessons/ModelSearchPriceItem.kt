/*
 * Renders one row of a lazy price list: it takes the item at the given index and shows its name
 * and its cost, formatted by the shared DecimalFormat, aligned at the bottom, with a divider below
 * the row.
 */
package lessons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.DecimalFormat

internal class ModelSearchPriceItem(private val items: List<ModelAddressApi.Price>, private val money: DecimalFormat) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the items list, or this lookup throws.
        val item = items[index]
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Weight 1 gives the name all the width the cost leaves free, so the cost stays at the
            // right end.
            Text(
                text = item.name,
                modifier = Modifier
                    .weight(1F)
                    .padding(end = 8.dp)
            )
            Text(
                text = money.format(item.cost),
            )
        }
        Divider()
    }
}
