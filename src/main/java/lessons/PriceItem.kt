/*
 * Renders one price row in a lazy list: the item's name on the left, then its cost formatted by
 * the shared DecimalFormat on the right, followed by a divider.
 */
package lessons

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

class PriceItem(
    private val items: List<ModelAddressApi.Price>,
    private val money: DecimalFormat,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val price = items[index]
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // The weight lets the name take all width the cost leaves, with an 8dp gap before the
            // cost.
            Text(
                price.name,
                modifier = Modifier.weight(1f).padding(end = 8.dp)
            )
            Text(
                money.format(price.cost)
            )
        }
        // A divider follows each row, including the last.
        Divider()
    }
}
