package lessons

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun exitMenuOpen(open: MutableState<Boolean>): Boolean {
    return open.value
}

private fun setExitMenuOpen(open: MutableState<Boolean>, value: Boolean) {
    open.value = value
}

/**
 * Opening animates the drawer, so it is a suspend call and must run in a coroutine; the returned
 * Job lets the caller cancel or await it.
 */
fun openModelDrawer(scope: CoroutineScope, state: ScaffoldState): Job {
    return scope.launch {
        state.drawerState.open()
    }
}

fun closeModelDrawer(scope: CoroutineScope, state: ScaffoldState): Job {
    return scope.launch {
        state.drawerState.close()
    }
}

/**
 * Same effect as openModelDrawer: both open the scaffold drawer.
 */
fun openModelUi(scope: CoroutineScope, state: ScaffoldState): Job {
    return scope.launch {
        state.drawerState.open()
    }
}

fun closeModelUi(scope: CoroutineScope, state: ScaffoldState): Job {
    return scope.launch {
        state.drawerState.close()
    }
}

/**
 * Reading value inside a composable subscribes it to recomposition when the pair changes.
 */
fun modelUiItem(item: MutableState<Pair<ImageVector, String>>): Pair<ImageVector, String> {
    return item.value
}

fun setModelUiItem(item: MutableState<Pair<ImageVector, String>>, value: Pair<ImageVector, String>) {
    item.value = value
}
