/*
 * Bound to one region, it passes that region's kladr_id with regionState to setRegionCitiesRegion.
 */
package lessons

import androidx.compose.runtime.MutableState

internal class RegionSelectAction(
    private val region: ModelAddressApi.Region,
    private val regionState: MutableState<Long?>
) : Function0<Unit> {
    override fun invoke() = setRegionCitiesRegion(regionState, region.kladr_id)
}
