package ui

import androidx.compose.runtime.Composable

/**
 * One slot per kind; registering replaces the previous handler.
 */
private var backHandler: (() -> Unit)? = null
private var otherBackHandler: (() -> Unit)? = null

@Composable
fun BackHandler(
    active: Boolean,
    event: () -> Unit,
) {
    // Each recomposition overwrites the single slot; inactive clears it.
    backHandler = if (active) event else null
}

fun pushBackHandler(active: Boolean, event: () -> Unit) {
    otherBackHandler = if (active) event else null
}

// Optionally runs the registered handlers, then clears them; returns whether any handler was registered.
fun popBackHandler(invoke: Boolean = false): Boolean {
    if (invoke) {
        backHandler?.invoke()
        otherBackHandler?.invoke()
    }
    // Computed before clearing, so the result reports whether either handler was set, even when
    // invoke is true.
    val saved = backHandler != null || otherBackHandler != null
    backHandler = null
    otherBackHandler = null
    return saved
}
