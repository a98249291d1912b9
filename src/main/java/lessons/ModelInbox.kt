/*
 * Reads the inbox of the stored lessons login and switches between a list and one open message.
 * Which view shows depends only on whether the selected message is null. previousMessage and
 * nextMessage move the selection by finding the current message in the loaded list by equal
 * fields, since Message is a data class, so a message that is not in the list stays put. With
 * three messages, next moves from index 1 to 2 but never past 2, and previous stops at 0.
 */
package lessons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.verticalScroll

@Composable
fun PreviousIcon() {
    Icon(Icons.Default.KeyboardArrowLeft, "Предыдущее")
}

@Composable
fun NextIcon() {
    Icon(Icons.Default.KeyboardArrowRight, "Следующее")
}

// Steps to the previous message; the first one stays
fun previousMessage(
    messages: State<List<ModelAddressApi.Message>>,
    message: MutableState<ModelAddressApi.Message?>
): () -> Unit = {
    val index = messages.value.indexOf(message.value)
    if (index > 0) message.value = messages.value[index - 1]
}

// Steps to the next message; the last one stays
fun nextMessage(
    messages: State<List<ModelAddressApi.Message>>,
    message: MutableState<ModelAddressApi.Message?>
): () -> Unit = {
    val index = messages.value.indexOf(message.value)
    if (index in 0 until messages.value.lastIndex) message.value = messages.value[index + 1]
}

// The logged-in user's inbox; a chosen message is shown with previous / next and a way back.
@Composable
fun ModelInbox(exit: () -> Unit, key: String) {
    // Any other key returns before anything is remembered, so nothing is loaded.
    if (key != "Ey5TdF6pNq") return
    val api = remember { modelAddressApi() }
    val messages = remember { mutableStateOf(listOf<ModelAddressApi.Message>()) }
    val message = remember { mutableStateOf<ModelAddressApi.Message?>(null) }
    // The photos that exist as resources, so only those are drawn
    val avatars = remember { users.map { it.photo } }
    LaunchedEffect(Unit) {
        try {
            // A failed call shows an empty list rather than an error.
            messages.value = api.inbox(data.lessonsLogin, data.lessonsPassword)
        } catch (_: Exception) {
            messages.value = emptyList()
        }
    }
    // Copied to a local so Kotlin can treat it as non-null in the else branch; a property read
    // from a State cannot be smart-cast.
    val current = message.value
    if (current == null) {
        // The list leaves composition while a message is open, so when the user goes back it
        // starts again at the top.
        LazyColumn(Modifier.fillMaxSize()) {
            items(messages.value, key = MessageIdSelector) {
                ModelInboxItem(message, it, avatars)
                Divider()
            }
        }
    } else {
        Column(Modifier.fillMaxSize().padding(5.dp)) {
            Box(Modifier.fillMaxWidth()) {
                IconButton(onClick = { message.value = null }, Modifier.align(Alignment.CenterStart)) {
                    Icon(Icons.Default.ArrowBack, "К списку")
                }
                // ModelInboxRow gets the same list and selection states, so anything it changes
                // switches the shown message.
                ModelInboxRow(messages, message)
            }
            Text(current.title, style = MaterialTheme.typography.h6)
            Text(current.from, color = Color.Gray, fontSize = 12.sp)
            Text(current.sent, color = Color.Gray, fontSize = 12.sp)
            Text(current.text, Modifier.padding(top = 10.dp).verticalScroll(rememberScrollState()))
        }
    }
}
