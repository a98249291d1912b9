package lessons

import androidx.compose.runtime.Composable

@Composable
fun ModelLogin(exit: () -> Unit, key: String) {
}
