package lessons

import androidx.compose.runtime.Composable

@Composable
fun ModelCities(exit: () -> Unit, key: String) {
}
