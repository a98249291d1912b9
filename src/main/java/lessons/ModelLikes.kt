/*
 * Lists every movie with its like and dislike counts and two vote buttons. The counts live in one
 * Likes state per movie: ModelLikesEffect fills it, and vote replaces it with the server's answer,
 * so the numbers show the last answer received. Votes are stored under the computer's user name,
 * not under the lessons login.
 */
package lessons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the movie's counts and the user's own vote; a failed call leaves the empty counts.
 */
suspend fun ModelLikesEffect(api: ModelAddressApi, movie: ModelAddressApi.Movie, like: MutableState<ModelAddressApi.Likes>) {
    try {
        // A failure keeps whatever the state already held.
        like.value = api.likes(movie.id, data.getUserName())
    } catch (_: Exception) {
    }
}

// Sends the vote, or takes it back when it is the user's vote already
private fun vote(scope: CoroutineScope, api: ModelAddressApi, movie: ModelAddressApi.Movie, like: MutableState<ModelAddressApi.Likes>, value: Int) {
    // Runs in the screen's scope, so a vote still in flight is cancelled when the screen leaves
    // composition.
    scope.launch {
        try {
            // Pressing the button of the vote already given sends 0. With your = 1, like sends 0
            // and dislike sends -1; with your = 0, like sends 1. The answer's counts then replace
            // the state.
            like.value = api.like(movie.id, data.getUserName(), if (like.value.your == value) 0 else value)
        } catch (_: Exception) {
        }
    }
}

// The movie, its like and dislike counts and the two vote buttons, coloured by the own vote
@Composable
fun ModelLikesCardContent(
    movie: ModelAddressApi.Movie,
    green: Color,
    red: Color,
    scope: CoroutineScope,
    api: ModelAddressApi,
    like: MutableState<ModelAddressApi.Likes>
) {
    Column(Modifier.padding(10.dp)) {
        Text(movie.name)
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { vote(scope, api, movie, like, 1) }) {
                Icon(Icons.Default.ThumbUp, "Нравится", tint = green)
            }
            // The weight pushes the dislike count and its button to the right end of the row.
            Text(like.value.likes.toString(), Modifier.weight(1f), color = green)
            Text(like.value.dislikes.toString(), color = red)
            IconButton(onClick = { vote(scope, api, movie, like, -1) }) {
                Icon(Icons.Default.ThumbDown, "Не нравится", tint = red)
            }
        }
    }
}

// All the server's movies, each with its likes and the user's own vote
@Composable
fun ModelLikes(exit: () -> Unit, key: String) {
    if (key == "Jw1GnD8qFe") {
        val api = remember { modelAddressApi() }
        val scope = rememberCoroutineScope()
        var movies by remember { mutableStateOf(listOf<ModelAddressApi.Movie>()) }
        LaunchedEffect(Unit) {
            movies = try {
                // A null genre sends no genre, so every movie is requested.
                api.movies(null)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                emptyList()
            }
        }
        LazyColumn {
            // No key is given, so rows are matched by position when the list changes.
            items(movies.size) { ModelLikesItemContent(movies, api, scope)(this, it) }
        }
    }
}
