/*
 * Shows the price list from the API a page of PAGE_SIZE rows at a time, with one page button per
 * page in a row underneath. The current page is a remembered index handed to PageButtonItem. Any
 * change to it recomposes the column with a different slice of the same loaded list. A failed load
 * leaves the list empty, so there are no rows and no buttons.
 */
package lessons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Rows per page, used for both the page count and the slice offset.
 */
private const val PAGE_SIZE = 10

// The prices ten to a page, with a row of page buttons under them.
@Composable
fun ModelNumberPages(exit: () -> Unit, key: String) {
    Box(
        content = {
            if (key == "Ks7QfH1dWg") {
                val api = remember { modelAddressApi() }
                val money = remember { moneyFormat() }
                val page = remember { mutableStateOf(0) }
                val prices = remember { mutableStateOf(emptyList<ModelAddressApi.Price>()) }
                // Keyed on Unit, so the load runs once for as long as this stays composed; any
                // exception becomes an empty list.
                LaunchedEffect(Unit) {
                    prices.value = try {
                        api.prices()
                    } catch (e: Exception) {
                        emptyList()
                    }
                }
                // Ceiling division, so a part-filled last page still gets a button: 23 prices give
                // (23 + 9) / 10 = 3 pages, 20 give 2, and 0 give 0.
                val pages = (prices.value.size + PAGE_SIZE - 1) / PAGE_SIZE
                // With 23 prices, page 2 drops 20 and takes the last 3; a page index past the end
                // yields an empty slice rather than an error.
                val shown = prices.value.drop(page.value * PAGE_SIZE).take(PAGE_SIZE)
                Column(Modifier.fillMaxSize()) {
                    LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                        val row = PriceItem(shown, money)
                        items(shown.size) { row(this, it) }
                    }
                    Divider()
                    LazyRow(Modifier.fillMaxWidth()) {
                        val button = PageButtonItem(page)
                        items(pages) { button(this, it) }
                    }
                }
            }
        }
    )
}
