/*
 * Clears the selection by passing null and regionState to setRegionCitiesRegion.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class RegionClearAction(
    private val regionState: MutableState<Long?>
) : Function0<Unit> {
    override fun invoke() = setRegionCitiesRegion(regionState, null)
}
