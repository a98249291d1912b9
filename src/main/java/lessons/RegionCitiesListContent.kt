/*
 * Fills a lazy column with one clickable row per region returned by
 * getRegionCitiesRegions(regionsState). Each row shows the region's name_with_type and a right
 * arrow, followed by a divider. Tapping a row runs a RegionSelectAction, which passes that
 * region's kladr_id and regionState to setRegionCitiesRegion.
 */
package lessons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RegionCitiesListContent(
    private val regionsState: State<List<ModelAddressApi.Region>>,
    private val regionState: MutableState<Long?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null key makes each row keyed by its position. A null contentType puts every row in
        // one shared content type.
        lazyColumn.items(
            items = getRegionCitiesRegions(regionsState),
            key = null,
            contentType = { null },
            itemContent = { region ->
                // Selecting a row stores the region's KLADR id
                Row(
                    modifier = Modifier.clickable(
                        onClick = remember(regionState, region) { RegionSelectAction(region, regionState) }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name all width left after the icon, so the arrow stays
                    // at the row's end.
                    Text(region.name_with_type, Modifier.weight(1f).padding(10.dp))
                    Icon(Icons.Default.KeyboardArrowRight, null)
                }
                Divider()
            }
        )
    }
}
