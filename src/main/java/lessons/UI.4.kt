package lessons

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ModelScaffold(exit: () -> Unit, key: String) {
	// Only the matching key renders a Scaffold; any other key emits nothing.
	when (key) {
		"A3apzByZuZ" -> Scaffold(
			topBar = { TopBar(exit, Lessons.UiScaffold) },
			bottomBar = { BottomBar(exit) },
			floatingActionButton = { FloatingActionButton(exit) { Icon(Icons.Default.PlayArrow, null) }
			},
			content = { PaddingValues -> ContentCanvas(PaddingValues) },
		)
	}
}

@Composable
fun ModelSnackbar(key: String) {
	// The scope survives recomposition, so snackbar launches from the effect and the button share
	// one lifetime.
	val scope = rememberCoroutineScope()
	val state = rememberScaffoldState()
	// Keyed on the current snackbar data, so this re-runs each time a snackbar appears or is
	// dismissed; when none is showing, the next one is launched, keeping snackbars cycling.
	LaunchedEffect(state.snackbarHostState.currentSnackbarData) {
		if (state.snackbarHostState.currentSnackbarData == null) {
			scope.launch { showSnackbarBlock(state) } }}
	when (key) {
		"xLF6WGtyXk" -> Scaffold(
			scaffoldState = state,
			floatingActionButton = { FloatingActionButton({ snackbarAction(scope, state) }) { Icon(Icons.Default.BugReport, null) }
			},
			content = { PaddingValues -> ContentCanvas(PaddingValues) },
		)
	}
}
