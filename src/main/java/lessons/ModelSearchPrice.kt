/*
 * Shows the price list under a search bar and keeps only the prices whose names contain the
 * submitted text, ignoring case. The list is loaded once, and the filtering happens locally on
 * every recomposition. Typing and submitting are handled by the same top-bar actions as the movie
 * search, sharing the typed and submitted text states. Each row is built from the filtered list
 * and a remembered money format.
 */
package lessons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// Roubles with Russian separators, as both price lessons show them: 1 500,00 ₽
internal fun moneyFormat() = DecimalFormat("#,##0.00 ₽", DecimalFormatSymbols(Locale("ru")))

// The price list under a search bar; a submitted text keeps the prices whose names hold it.
@Composable
fun ModelSearchPrice(exit: () -> Unit, key: String) {
    Box(
        content = {
            if (key == "Vb3JtR6mZo") {
                val api = remember { modelAddressApi() }
                val money = remember { moneyFormat() }
                val focus = remember { FocusRequester() }
                val textState = remember { mutableStateOf("") }
                val searchState = remember { mutableStateOf("") }
                val prices = remember { mutableStateOf(emptyList<ModelAddressApi.Price>()) }
                // Loads once while composed; any exception leaves the list empty.
                LaunchedEffect(Unit) {
                    prices.value = try {
                        api.prices()
                    } catch (e: Exception) {
                        emptyList()
                    }
                }
                // Remembered per state trio, so the top bar keeps the same actions object across
                // recompositions.
                val actions = remember(focus, textState, searchState) { ModelSearchTopBarActions(focus, textState, searchState) }
                // The filter runs on the local list without a request; submitting "мол" keeps
                // "Молоко" whatever its case.
                val shown = prices.value.filter { it.name.contains(searchState.value, ignoreCase = true) }
                Column(Modifier.fillMaxSize()) {
                    TopAppBar {
                        with(actions) { invoke() }
                    }
                    LazyColumn(Modifier.fillMaxSize()) {
                        // The row builder takes the filtered list, so row indexes refer to
                        // filtered positions.
                        val row = ModelSearchPriceItem(shown, money)
                        items(shown.size) { row(this, it) }
                    }
                }
            }
        }
    )
}
