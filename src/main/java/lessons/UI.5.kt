package lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ui.pushBackHandler

@Composable fun ModelDrawer(
    exit: () -> Unit,
    key: String
) {
    // The scope and scaffold state are created even when the key does not match, keeping the call
    // order of remembered values stable.
    val scope = rememberCoroutineScope()
    val state = rememberScaffoldState()
    // The effect restarts each time the closed flag flips, so closeModelDrawer runs once per
    // transition into the closed state, not on every recomposition.
    LaunchedEffect(state.drawerState.isClosed) { if (state.drawerState.isClosed) scope.launch { closeModelDrawer(scope, state) } }
    // The back handler is enabled only while the drawer is open, so Back closes the drawer first
    // instead of leaving the screen.
    pushBackHandler(state.drawerState.isOpen) { closeModelDrawer(scope, state) }
    // The drawer scaffold is only shown for the matching key
    if (key == "8YsCA7WGZx") {
        Scaffold(
            scaffoldState = state,
            topBar = { TopAppBar { topBarActions(state, scope) } },
            drawerContent = {
                items.forEach { item ->
                    Row(
                        Modifier.fillMaxWidth().clickable{ modelDrawerItemClick(state, scope) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon has a null content description because the text beside it
                        // labels the row.
                        Icon(item.first, null, Modifier.padding(16.dp))
                        Text(item.second, Modifier)
                    }
                }
                Divider()
                Row(Modifier.fillMaxWidth().clickable { exit() }, verticalAlignment = Alignment.CenterVertically) {
                    // This row calls exit directly without closing the drawer first.
                    Icon(Icons.Default.ExitToApp, null, Modifier.padding(16.dp))
                    Text("Выход из программы")
                }
            },
            content = { }
        )
    }
}
