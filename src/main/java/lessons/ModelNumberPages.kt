package lessons

import androidx.compose.runtime.Composable

@Composable
fun ModelNumberPages(exit: () -> Unit, key: String) {
}
