package lessons

import androidx.compose.runtime.Composable

@Composable
fun ModelSend(exit: () -> Unit, key: String) {
}
