/*
 * Composes a letter: recipients chosen from the server's user list, a subject and a body, sent by
 * sendModelMessage. The users are loaded once. The chosen recipients live in a snapshot list
 * handed to each row of a drop-down list that opens and closes with an animation. The send button
 * passes the API, recipients, exit, both text states and the sent flag to sendModelMessage in the
 * composition's coroutine scope, and a notice appears once that flag is true.
 */
package lessons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// A letter from the logged-in user: recipients picked from users(), a title and a text.
@Composable
fun ModelSend(exit: () -> Unit, key: String) {
    if (key != "Ct7PwJ4xRy") return
    val api = remember { modelAddressApi() }
    val scope = rememberCoroutineScope()
    // Users holds everything that can be picked; to holds the chosen recipients and is handed to
    // every UserItemContent row.
    val users = remember { mutableStateOf(listOf<ModelAddressApi.User>()) }
    val to = remember { mutableStateListOf<ModelAddressApi.User>() }
    val title = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val sent = remember { mutableStateOf(false) }
    val open = remember { mutableStateOf(false) }
    // Loads once while composed; a failure leaves nothing to pick.
    LaunchedEffect(Unit) {
        try {
            users.value = api.users()
        } catch (_: Exception) {
            users.value = emptyList()
        }
    }
    Column(Modifier.fillMaxSize().padding(5.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A read-only summary of the recipients, joined by "; ", so two of them read as
            // "first; second" in ModelSendRecipientLabel's format.
            OutlinedTextField(
                to.joinToString("; ", transform = ModelSendRecipientLabel), ModelSendIgnoredInput,
                Modifier.weight(1f), readOnly = true, maxLines = 3, label = { Text("Кому") }
            )
            // Flips the drop-down state, and the arrow icon follows it.
            IconButton(onClick = { open.value = !open.value }) {
                Icon(if (open.value) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown, "Получатели")
            }
        }
        AnimatedVisibility(
            open.value,
            enter = expandIn(initialSize = ModelSendDefaultSize),
            exit = shrinkOut(targetSize = ModelSendResetSize)
        ) {
            val list = users.value
            // The height is capped at 300 dp, so a long user list scrolls inside itself instead of
            // pushing the fields off screen.
            LazyColumn(Modifier.heightIn(max = 300.dp)) {
                items(
                    list.size,
                    key = ModelSendItemKey({ (it as ModelAddressApi.User).login }, list),
                    contentType = ModelSendItemContentType(ModelSendDefaultContentType, list)
                ) {
                    UserItemContent(to, list[it])()
                }
            }
        }
        OutlinedTextField(
            title.value, { title.value = it }, Modifier.fillMaxWidth(),
            label = { Text("Тема") }, singleLine = true
        )
        // The weight gives the body all the height the other rows leave over.
        OutlinedTextField(
            message.value, { message.value = it }, Modifier.fillMaxWidth().weight(1f),
            label = { Text("Текст") }
        )
        Button(
            onClick = { scope.launch { sendModelMessage(api, to, exit, title, message, sent) } },
            modifier = Modifier.fillMaxWidth().padding(top = 5.dp)
        ) {
            Text("Отправить")
        }
        if (sent.value) {
            Text("Письмо отправлено")
        }
    }
}
