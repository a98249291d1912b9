/*
 * Non-suspending callback that launches the drawer-opening animation in the given scope, so it can
 * serve directly as an onClick handler.
 */
package lessons

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenDrawerAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {

    override fun invoke() {
        scope.launch { openDrawer(scaffoldState) }
    }
}
