package lessons

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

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

@Composable
fun ModelInbox(exit: () -> Unit, key: String) {
}
