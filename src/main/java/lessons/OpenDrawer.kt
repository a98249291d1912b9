/*
 * Suspends while the scaffold's navigation drawer animates open.
 */
package lessons

import androidx.compose.material.ScaffoldState

internal suspend fun openDrawer(scaffoldState: ScaffoldState) {
    scaffoldState.drawerState.open()
}
