/*
 * Loads the cities once when the screen is first composed, orders them with CityComparator and
 * keeps just their names. It gives that list, with a second state list that starts empty, to
 * CitiesLazyContent to fill the column; any other key leaves the Box empty.
 */
package lessons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// The server's cities in name order, each with a check box.
@Composable
fun ModelCities(exit: () -> Unit, key: String) {
    Box(
        content = {
            if (key == "Pd5XsN2hQk") {
                val api = remember { modelAddressApi() }
                val all = remember { mutableStateOf(emptyList<String>()) }
                val cities = remember { mutableStateListOf<String>() }
                LaunchedEffect(Unit) {
                    // A failed call, such as an unreachable server, leaves the list empty instead
                    // of ending the screen.
                    all.value = try {
                        api.cities().sortedWith(CityComparator()).map { it.city }
                    } catch (e: Exception) {
                        emptyList()
                    }
                }
                LazyColumn(Modifier.fillMaxSize(), content = remember(all, cities) { CitiesLazyContent(all, cities) })
            }
        }
    )
}
