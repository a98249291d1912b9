package lessons

import androidx.compose.runtime.Composable

@Composable
fun ModelGenres(exit: () -> Unit, key: String) {
}
