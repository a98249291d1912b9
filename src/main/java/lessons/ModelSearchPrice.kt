package lessons

import androidx.compose.runtime.Composable

@Composable
fun ModelSearchPrice(exit: () -> Unit, key: String) {
}
