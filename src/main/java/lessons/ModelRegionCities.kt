/*
 * Shows the address regions and, once one is chosen, that region's cities, sliding horizontally
 * between the two views. The selection is a single nullable state holding a region's kladr_id:
 * null shows the region list, and a value shows RegionCities for that region. Regions are loaded
 * once into regionsState. Cities are loaded again each time the region changes. RegionCities reads
 * the regions only to find its header name, and it hands the selection state to RegionClearAction
 * for the back row.
 */
package lessons

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Reads the loaded regions; RegionCities uses this to look up the chosen region's display name.
 */
fun getRegionCitiesRegions(regionsState: State<List<ModelAddressApi.Region>>): List<ModelAddressApi.Region> {
    return regionsState.value
}

/**
 * Writes the selection: null returns to the region list, and a kladr_id opens that region's
 * cities.
 */
fun setRegionCitiesRegion(regionState: MutableState<Long?>, value: Long?) {
    regionState.value = value
}

// The regions; a chosen region slides its cities in from the right, and the back row slides the regions back.
@Composable
fun ModelRegionCities(exit: () -> Unit, key: String) {
    Box(
        content = {
            if (key == "Ln8CwE4yUa") {
                val api = remember { modelAddressApi() }
                val regionsState = remember { mutableStateOf(emptyList<ModelAddressApi.Region>()) }
                val regionState = remember { mutableStateOf<Long?>(null) }
                // Loads the regions once; on any exception the list stays empty, and the region
                // list shows no rows.
                LaunchedEffect(Unit) {
                    regionsState.value = try {
                        api.regions()
                    } catch (e: Exception) {
                        emptyList()
                    }
                }
                // The selection is the animation target. Moving to a non-null region brings the
                // cities in from a full width to the right, while the old view leaves by
                // ModelRegionCitiesNegate. Going back to null runs the mirror image.
                AnimatedContent(
                    targetState = regionState.value,
                    transitionSpec = {
                        if (targetState != null)
                            slideInHorizontally { it } togetherWith slideOutHorizontally(targetOffsetX = ModelRegionCitiesNegate)
                        else
                            slideInHorizontally(initialOffsetX = ModelRegionCitiesNegate) togetherWith slideOutHorizontally { it }
                    }
                ) { region ->
                    if (region == null) {
                        LazyColumn(
                            Modifier.fillMaxSize(),
                            content = remember(regionsState, regionState) { RegionCitiesListContent(regionsState, regionState) }
                        )
                    } else {
                        // The region passed in belongs to this piece of content, so the outgoing
                        // view keeps its own region while it slides away.
                        RegionCities(api, region, regionsState, regionState)
                    }
                }
            }
        }
    )
}

// The region's cities under a back row with its name.
@Composable
private fun RegionCities(
    api: ModelAddressApi,
    region: Long,
    regionsState: State<List<ModelAddressApi.Region>>,
    regionState: MutableState<Long?>
) {
    // Keyed on region, so a newly chosen region starts from an empty list instead of briefly
    // showing the previous region's cities.
    val cities = remember(region) { mutableStateOf(emptyList<String>()) }
    // A change of region cancels the running load and starts a new one; a failure leaves the list
    // empty.
    LaunchedEffect(region) {
        cities.value = try {
            // Keeps only each entry's city name.
            api.cities(region).map { it.city }
        } catch (e: Exception) {
            emptyList()
        }
    }
    Column(Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = remember(regionState) { RegionClearAction(regionState) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.ArrowBack, "Регионы", Modifier.padding(10.dp))
            Text(
                getRegionCitiesRegions(regionsState).find { it.kladr_id == region }?.name_with_type ?: "",
                style = MaterialTheme.typography.subtitle1
            )
        }
        Divider()
        LazyColumn(Modifier.fillMaxSize()) {
            items(cities.value) { city ->
                Text(city, Modifier.padding(10.dp))
                Divider()
            }
        }
    }
}
