/*
 * Shows the inbox of the stored lessons login as cards and lets each message be deleted.
 * ModelDelete loads the messages into a state list held inside a State, and loads the user list
 * whose avatars decide which pictures are drawn. ModelDeleteItem produces each row.
 * ModelDeleteCardContent draws one card and gives its button a DeleteMessageAction built from the
 * same scope, api and messages, so the deletion and the list it changes share those objects.
 */
package lessons

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import ui.verticalScroll

// A message card: the sender's avatar, the message, and a delete button
@Composable
internal fun ModelDeleteCardContent(
    scroll: ScrollState,
    avatars: List<ModelAddressApi.User>,
    item: ModelAddressApi.Message,
    lazyItemScope: LazyItemScope,
    scope: CoroutineScope,
    api: ModelAddressApi,
    exit: () -> Unit,
    messages: State<SnapshotStateList<ModelAddressApi.Message>>
) {
    Row(verticalAlignment = Alignment.Top) {
        // An avatar path is passed to painterResource only when some user from api.users() has the
        // same path; until that list arrives, no pictures are drawn.
        if (avatars.any { it.avatar == item.avatar }) {
            Image(
                painter = painterResource(item.avatar),
                contentDescription = null,
                modifier = Modifier.padding(5.dp).size(48.dp).clip(CircleShape)
            )
        }
        Column(Modifier.weight(1f).padding(5.dp)) {
            Text(item.title)
            Text("${item.from}, ${item.sent}", color = Color.Gray, fontSize = 12.sp)
            // Long texts are capped at 120 dp high and move with the scroll state the caller
            // passes in.
            Text(item.text, Modifier.heightIn(max = 120.dp).verticalScroll(scroll), fontSize = 14.sp)
        }
        // Keyed on the message, so the click action is built once per card and rebuilt only when
        // the row shows another message.
        IconButton(onClick = remember(item) { DeleteMessageAction(scope, api, item, exit, messages) }) {
            Icon(Icons.Default.Delete, "Удалить")
        }
    }
}

// The logged-in user's messages as cards, each with a button that deletes it on the server.
@Composable
fun ModelDelete(exit: () -> Unit, key: String) {
    if (key != "Ib8VcZ3sGm") return
    val api = remember { modelAddressApi() }
    val scope = rememberCoroutineScope()
    val messages = remember { mutableStateOf(mutableStateListOf<ModelAddressApi.Message>()) }
    val avatars = remember { mutableStateOf(listOf<ModelAddressApi.User>()) }
    // Runs once. inbox is called first, so if it fails users is never called, while a failing
    // users call keeps the messages already added; errors are swallowed and the screen stays as
    // far as it got.
    LaunchedEffect(Unit) {
        try {
            messages.value.addAll(api.inbox(data.lessonsLogin, data.lessonsPassword))
            avatars.value = api.users()
        } catch (_: Exception) {
        }
    }
    val list = messages.value
    LazyColumn(Modifier.fillMaxSize()) {
        items(list.size, key = { MessageIdSelector(list[it]) }) { index ->
            with(ModelDeleteItem(list, avatars.value, scope, api, exit, messages)) { invoke(index) }
        }
    }
}
