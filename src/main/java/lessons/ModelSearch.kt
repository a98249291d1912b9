/*
 * Searches the server's movies by submitted text. Typing goes into textState, while searchState
 * holds the text that was actually submitted. ModelSearchTopBarActions gets the focus requester
 * and both states and renders inside the top bar. Each change of searchState restarts an effect
 * that replaces the list, and the list shows one row per movie, keyed by id.
 */
package lessons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CancellationException

fun modelSearchText(textState: MutableState<String>): String {
    return textState.value
}

fun modelSearchSetText(textState: MutableState<String>, value: String) {
    textState.value = value
}

/**
 * Writing here restarts the search effect below with the new text.
 */
fun modelSearchSetSearch(searchState: MutableState<String>, value: String) {
    searchState.value = value
}

// The server's movies whose names hold the submitted text
@Composable
fun ModelSearch(exit: () -> Unit, key: String) {
    if (key == "Uc6YhP3kLs") {
        val api = remember { modelAddressApi() }
        val focus = remember { FocusRequester() }
        val textState = remember { mutableStateOf("") }
        val searchState = remember { mutableStateOf("") }
        var list by remember { mutableStateOf(listOf<ModelAddressApi.Movie>()) }
        // Keyed on the submitted text, so a new submit cancels a request still in flight and
        // starts another.
        LaunchedEffect(searchState.value) {
            list = try {
                // Blank text, such as only spaces, clears the list without making a request.
                if (searchState.value.isBlank()) emptyList() else api.search(searchState.value)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                emptyList()
            }
        }
        // Created anew on each recomposition from the same three objects.
        val actions = ModelSearchTopBarActions(focus, textState, searchState)
        Column {
            TopAppBar { with(actions) { invoke() } }
            LazyColumn {
                items(
                    list.size,
                    key = ModelSearchKeyAt({ (it as ModelAddressApi.Movie).id }, list),
                    contentType = ModelSearchContentTypeAt(ModelSearchNullContentType, list)
                ) {
                    ModelSearchMovieContent(list[it])()
                }
            }
        }
    }
}
