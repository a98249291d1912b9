/*
 * Compose building blocks for the lessons screens. Each public Model* composable draws its visible
 * widget only when the passed key equals one fixed string; with any other key it leaves an empty
 * Box or draws nothing. The scaffold variants reuse the private TopBar, BottomBar and ExitMenu,
 * and their exit buttons and menu items call the caller's exit lambda. The drawer, snackbar and UI
 * screens remember a ScaffoldState and a coroutine scope, and the suspending drawer and snackbar
 * calls run in that scope through small helpers that return the Job. The shared items list fills
 * both drawer screens, and ModelUI treats its first entry as home.
 */
package lessons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.pushBackHandler

/**
 * Drawer entries as icon and label pairs, shown in this order. ModelUI starts on the first pair
 * and returns to it from the back handler and the home button, so reordering the list changes the
 * home screen.
 */
val items: List<Pair<ImageVector, String>> = listOf(
    Icons.Default.Home to "Главная",
    Icons.Default.Favorite to "Избранное",
    Icons.Default.Search to "Поиск"
)

// Shows a floating action button in the bottom-end corner only when the key matches.
@Composable
fun ModelAction(exit: () -> Unit, key: String) {
    Box(
        contentAlignment = Alignment.BottomEnd,
        content = {
            if (key == "5YXEqgT2tW") {
                // With a non-matching key the Box stays empty, so no button is drawn and exit
                // cannot be reached from here.
                FloatingActionButton(
                    content = {
                        Icon(
                            contentDescription = "add",
                            modifier = Modifier,
                            imageVector = Icons.Default.Add,
                        )
                    },
                    onClick = exit
                )
            }
        }
    )
}

// Shows an extended floating action button in the bottom-end corner only when the key matches.
@Composable
fun ModelExtAction(exit: () -> Unit, key: String) {
    Box(
        contentAlignment = Alignment.BottomEnd,
        content = {
            if (key == "Ohi2lKxEWv") {
                // Both slots are given, so the button shows the Add icon beside the label. The
                // empty contentDescription gives accessibility services no label.
                ExtendedFloatingActionButton(
                    text = { Text("Text") },
                    onClick = exit,
                    icon = { Icon(Icons.Filled.Add, contentDescription = "") },
                )
            }
        }
    )
}

// Top and bottom bars of the lessons screens.
@Composable
fun ModelTopBar(
    exit: () -> Unit,
    key: String,
) {
    // fillMaxSize with TopStart pins the bar to the top of the area the caller provides, whatever
    // its height.
    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
        if (key == "sj6q4ilWWa") {
            TopBar(exit, Lessons.UiTopBar)
        }
    }
}
/**
 * Shared app bar: a menu icon that opens the exit dropdown, the lesson number, a spacer, a search
 * button with an empty handler and an exit button.
 */
@Composable
private fun TopBar(
    exit: () -> Unit,
    lesson: Lessons,
) {
    TopAppBar {
        ExitMenu(Icons.Filled.Menu, exit)
        // Lessons are numbered from one, so the constant at ordinal 0 shows №1 and the one at
        // ordinal 2 shows №3.
        Text(
            text = "Задание №${lesson.ordinal + 1}"
        )
        // weight is reachable because TopAppBar content is a RowScope. The spacer takes all free
        // width, which pushes the two icons after it to the end.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = { }) {
            val icon: ImageVector = Icons.Filled.Search
            Icon(icon, icon.name)
        }
        IconButton(onClick = exit) {
            val icon: ImageVector = Icons.Filled.ExitToApp
            Icon(icon, icon.name)
        }
    }
}
@Composable
fun ModelBottomBar(
    exit: () -> Unit,
    key: String,
) {
    // fillMaxSize with BottomStart pins the bar to the bottom of the caller's area.
    Box(Modifier.fillMaxSize(), Alignment.BottomStart) {
        if (key == "1DCfUKkrNy") {
            BottomBar(exit)
        }
    }
}

@Composable
private fun BottomBar(
    exit: () -> Unit
) {
    BottomAppBar {
        ExitMenu(Icons.Default.MoreVert, exit)

        // The year is read from the system clock on every recomposition and the name from
        // data.getUserName(). widthIn stops a long name from taking more than 200.dp of the bar.
        Text(
            text = "© ${data.getUserName()}, ${LocalDate.now().year}",
            modifier = Modifier.widthIn(max = 200.dp)
        )

        Spacer(Modifier.weight(1f))

        IconButton(onClick = {}) {
            Icon(Icons.Default.Info, contentDescription = null)
        }
        IconButton(onClick = exit) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * open is held in remember, so each ExitMenu call site keeps its own expanded flag across
 * recompositions. The icon opens the menu and a tap outside closes it. The only item calls exit
 * and leaves open as it is.
 */
@Composable
private fun ExitMenu(
    icon: ImageVector,
    exit: () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        var open by remember { mutableStateOf(false) }
        IconButton(onClick = { open = true }) {
            Icon(icon, contentDescription = null)
        }
        DropdownMenu(
            expanded = open,
            onDismissRequest = { open = false }
        ) {
            DropdownMenuItem(onClick = exit) {
                Text("Exit")
            }
        }
    }
}

/**
 * The when has no else branch, so any key other than the listed one draws nothing. The FAB here
 * calls exit as well.
 */
@Composable
fun ModelScaffold(exit: () -> Unit, key: String) {
	when (key) {
		"A3apzByZuZ" -> Scaffold(
			topBar = { TopBar(exit, Lessons.UiScaffold) },
			bottomBar = { BottomBar(exit) },
			floatingActionButton = { FloatingActionButton(exit) { Icon(Icons.Default.PlayArrow, null) }
			},
			content = { padding -> ContentCanvas(padding) },
		)
	}
}

@Composable
fun ModelSnackbar(key: String) {
	// The scope and state are created before the key check, so the effect below runs whatever key
	// is passed.
	val scope = rememberCoroutineScope()
	val state = rememberScaffoldState()
	// The effect restarts each time the current snackbar changes. When none is showing, it
	// launches showSnackbarBlock. Once that message leaves the host, currentSnackbarData turns
	// null again and the effect shows it once more, so the message keeps coming back.
	LaunchedEffect(state.snackbarHostState.currentSnackbarData) {
		if (state.snackbarHostState.currentSnackbarData == null) {
			scope.launch { showSnackbarBlock(state) } }}
	// SnackbarHostState shows one snackbar at a time, so the FAB's message waits behind any
	// message already on screen.
	when (key) {
		"xLF6WGtyXk" -> Scaffold(
			scaffoldState = state,
			floatingActionButton = { FloatingActionButton({ snackbarAction(scope, state) }) { Icon(Icons.Default.BugReport, null) }
			},
			content = { padding -> ContentCanvas(padding) },
		)
	}
}

/**
 * A drawer screen whose top bar menu opens the drawer. Tapping an entry only closes the drawer and
 * records no selection; the last row calls exit.
 */
@Composable fun ModelDrawer(
    exit: () -> Unit,
    key: String
) {
    val scope = rememberCoroutineScope()
    val state = rememberScaffoldState()
    LaunchedEffect(state.drawerState.isClosed) { if (state.drawerState.isClosed) scope.launch { closeModelDrawer(scope, state) } }
    pushBackHandler(state.drawerState.isOpen) { closeModelDrawer(scope, state) }
    // The drawer scaffold is only shown for the matching key
    if (key == "8YsCA7WGZx") {
        // topBarActions supplies the menu button and title, and both use this same state and
        // scope.
        Scaffold(
            scaffoldState = state,
            topBar = { TopAppBar { topBarActions(state, scope) } },
            drawerContent = {
                items.forEach { item ->
                    Row(
                        Modifier.fillMaxWidth().clickable{ closeModelDrawer(scope, state) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 16.dp padding around the icon sets the row height and the gap before
                        // the label.
                        Icon(item.first, null, Modifier.padding(16.dp))
                        Text(item.second, Modifier)
                    }
                }
                Divider()
                Row(Modifier.fillMaxWidth().clickable { exit() }, verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.ExitToApp, null, Modifier.padding(16.dp))
                    Text("Выход из программы")
                }
            },
            content = { }
        )
    }
}

/**
 * A drawer lesson that tracks a selected item. The drawer rows set it, the top bar, bottom bar and
 * content all show it, and the extended FAB resets it to the first entry.
 */
@Suppress("unused")
@Composable
fun ModelUI(exit: () -> Unit, key: String) {
    val scope = rememberCoroutineScope()
    val state = rememberScaffoldState()
    var item by remember {
        // Needs items non-empty: first() throws on an empty list.
        mutableStateOf(items.first())
    }

    //Переключение между закладками боковой панели
    pushBackHandler(item != items.first()) {
        // Back resets the selection to home. The handler is enabled only while the selection
        // differs from items.first(), and the Pairs are compared by equality.
        item = items.first()
    }

    if (key == "mDSI3Eh5PV") {
        Scaffold(
                scaffoldState = state,
                topBar = {
                    TopAppBar {
                        // This opens the drawer directly in the remembered scope rather than
                        // through openModelUi.
                        IconButton(onClick = { scope.launch { state.drawerState.open() } }) {
                            Icon(Icons.Default.Menu, null)
                        }
                        // weight(1f) gives the title the free width, so the exit icon sits at the
                        // end.
                        Text(item.second, Modifier.weight(1f))
                        IconButton(onClick = { exit() }) {
                            Icon(Icons.Default.ExitToApp, null)
                        }
                    }
                },
                bottomBar = {
                    BottomAppBar {
                        Text(item.second)
                    }
                },
                floatingActionButton = {
                    ExtendedFloatingActionButton(
                            text = { Text(items.first().second) },
                            onClick = { item = items.first() },
                            icon = { Icon(Icons.Default.Home, null) }
                    )
                },
                drawerContent = {
                    items.forEach {
                        Row(
                                modifier = Modifier.fillMaxWidth().clickable {
                                    // The item is set before the close is launched, so the title
                                    // and content recompose while the drawer is still animating
                                    // shut.
                                    item = it
                                    scope.launch { state.drawerState.close() }
                                },
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(it.first, null, Modifier.padding(16.dp))
                            Text(it.second, Modifier)
                        }
                    }
                    Spacer(Modifier.weight(1f))
                    Row(
                            modifier = Modifier.fillMaxWidth().clickable { exit() },
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Default.ExitToApp, null, Modifier.padding(16.dp))
                        Text("Выход из программы")
                    }
                },
                drawerBackgroundColor = MaterialTheme.colors.primaryVariant,
                content = {
                    Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The content shows the selected item's icon at 64.dp above its label.
                        Icon(item.first, null, Modifier.size(64.dp))
                        Text(item.second)
                    }
                }
        )
    }
}

/**
 * Plain accessors for a Boolean MutableState. ExitMenu keeps its flag through a delegated var and
 * does not use them.
 */
private fun exitMenuOpen(open: MutableState<Boolean>): Boolean {
    return open.value
}

private fun setExitMenuOpen(open: MutableState<Boolean>, value: Boolean) {
    open.value = value
}

/**
 * These wrappers launch the suspending drawer call in the given scope and return its Job at once.
 * The animation runs after they return and stops if the scope is cancelled.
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
 * These launch the same drawerState open and close calls as openModelDrawer and closeModelDrawer.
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
 * Accessors for the selected-item state in ModelUI's Pair form. ModelUI itself reads and writes
 * its var directly.
 */
fun modelUiItem(item: MutableState<Pair<ImageVector, String>>): Pair<ImageVector, String> {
    return item.value
}

fun setModelUiItem(item: MutableState<Pair<ImageVector, String>>, value: Pair<ImageVector, String>) {
    item.value = value
}

/**
 * The content area of the scaffold lessons: a light field inside the scaffold's padding.
 */
@Composable
fun ContentCanvas(padding: PaddingValues) {
    // Padding by the scaffold's inner padding keeps the grey field clear of the bars. drawRect
    // with no size fills the whole Canvas.
    Canvas(Modifier.fillMaxSize().padding(padding)) {
        drawRect(Color(0xFFE0E0E0))
    }
}

suspend fun showSnackbarBlock(state: ScaffoldState) {
    // This suspends until the snackbar leaves the host, through a timeout or a tap on OK. The
    // returned SnackbarResult is ignored.
    state.snackbarHostState.showSnackbar("Всплывающее сообщение", "OK")
}

fun snackbarAction(scope: CoroutineScope, state: ScaffoldState): Job {
    // There is no action label, so this message can only leave the host by timing out.
    return scope.launch {
        state.snackbarHostState.showSnackbar("Найдена ошибка!")
    }
}

// The drawer lesson's bar: a menu button that opens the drawer, and the title
@Composable
fun RowScope.topBarActions(state: ScaffoldState, scope: CoroutineScope) {
    // The Job returned by openModelDrawer is ignored. The title takes the width left over through
    // weight and reads its text from Lessons.UiDrawer.title.
    IconButton(onClick = { openModelDrawer(scope, state) }) {
        Icon(Icons.Default.Menu, "Меню")
    }
    Text(Lessons.UiDrawer.title, Modifier.weight(1f))
}
