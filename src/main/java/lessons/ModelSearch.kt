package lessons

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun modelSearchText(textState: MutableState<String>): String {
    return textState.value
}

fun modelSearchSetText(textState: MutableState<String>, value: String) {
    textState.value = value
}

fun modelSearchSetSearch(searchState: MutableState<String>, value: String) {
    searchState.value = value
}

// The search bar's clear icon, placeholder and submit icon
fun singletonLambda5(): @Composable () -> Unit = { Icon(Icons.Default.Clear, "Очистить") }

fun singletonLambda6(): @Composable () -> Unit = { Text("Поиск") }

fun singletonLambda7(): @Composable () -> Unit = { Icon(Icons.Default.Search, "Найти") }

@Composable
fun ModelSearch(exit: () -> Unit, key: String) {
}
