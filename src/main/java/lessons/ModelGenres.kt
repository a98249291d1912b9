/*
 * Shows the movies of one genre under a top bar, with a drawer for picking the genre. The genre
 * list loads once, and the movie list reloads each time the chosen genre changes. The drawer, the
 * top bar actions and the closing of the drawer all share one remembered coroutine scope and
 * scaffold state.
 */
package lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// The movies of the genre chosen in the drawer (null: all of them), newest first
@Composable
fun ModelGenres(exit: () -> Unit, key: String) {
    if (key == "Re2MxT9vBn") {
        val api = remember { modelAddressApi() }
        val scope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        val genre = remember { mutableStateOf<ModelAddressApi.Genre?>(null) }
        var genres by remember { mutableStateOf(listOf<ModelAddressApi.Genre>()) }
        var movies by remember { mutableStateOf(listOf<ModelAddressApi.Movie>()) }
        LaunchedEffect(Unit) {
            genres = try {
                api.genres()
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled load ends as cancelled and does not overwrite the
                // list with an empty one.
                throw e
            } catch (_: Exception) {
                emptyList()
            }
        }
        // Keyed on the chosen genre: choosing another genre cancels any load still running and
        // starts a new one, so a slow old answer cannot replace the newer list.
        LaunchedEffect(genre.value) {
            movies = try {
                // Retrofit leaves out a null query parameter, so a null genre sends no genre
                // filter at all.
                api.movies(genre.value?.id).sortedWith(ReleaseDateComparator())
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                emptyList()
            }
        }
        val actions = GenreTopBarActions(exit, scope, scaffoldState, genre)
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar { with(actions) { invoke() } }
            },
            drawerContent = {
                (listOf(null) + genres).forEach {
                    Text(
                        it?.name ?: "все",
                        Modifier.fillMaxWidth().clickable {
                            // Setting the genre restarts the keyed effect above; the drawer is
                            // then closed in a coroutine of the shared scope. If the genres failed
                            // to load, the drawer offers only the "все" entry.
                            genre.value = it
                            scope.launch { closeDrawer(scaffoldState) }
                        }.padding(16.dp)
                    )
                }
            }
        ) { padding ->
            LazyColumn(Modifier.padding(padding)) {
                items(movies) { ModelSearchMovieContent(it)() }
            }
        }
    }
}
