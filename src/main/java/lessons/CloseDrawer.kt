/*
 * Suspends until the scaffold's navigation drawer finishes closing.
 */
package lessons

import androidx.compose.material.ScaffoldState

internal suspend fun closeDrawer(scaffoldState: ScaffoldState) {
    scaffoldState.drawerState.close()
}
