package lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomAppBar
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ui.pushBackHandler

//Список кнопок боковой панели
internal lateinit var items: List<Pair<ImageVector, String>>

@Suppress("unused")
@Composable
fun ModelUI(exit: () -> Unit, key: String) {
    // Drawer open and close are suspend calls, so they run in this composition-bound scope;
    // leaving the composition cancels them.
    val scope = rememberCoroutineScope()
    val state = rememberScaffoldState()
    // Remembered state persists across recompositions, so reassigning items later does not change
    // the selection held here.
    var item by remember {
        // Needs items assigned before first composition and non-empty: an unset lateinit throws,
        // and first() throws on an empty list.
        mutableStateOf(items.first())
    }

    //Переключение между закладками боковой панели
    pushBackHandler(item != items.first()) {
        item = items.first()
    }

    // Nothing is composed unless key equals this exact string; any other value leaves the screen
    // empty.
    if (key == "mDSI3Eh5PV") {
        // The top bar, bottom bar and content all read item, so one assignment updates all three.
        Scaffold(
                scaffoldState = state,
                topBar = {
                    TopAppBar {
                        IconButton(onClick = { scope.launch { state.drawerState.open() } }) {
                            Icon(Icons.Default.Menu, null)
                        }
                        // Weight 1f takes the leftover width, pushing the exit button to the far
                        // end of the bar.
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
                                    // Selection changes before the drawer starts closing, so the
                                    // new title and icon are visible as it slides away.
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
                        Icon(item.first, null, Modifier.size(64.dp))
                        Text(item.second)
                    }
                }
        )
    }
}
