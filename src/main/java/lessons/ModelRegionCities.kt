package lessons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun getRegionCitiesRegions(regionsState: State<List<ModelAddressApi.Region>>): List<ModelAddressApi.Region> {
    return regionsState.value
}

fun setRegionCitiesRegion(regionState: MutableState<Long?>, value: Long?) {
    regionState.value = value
}

@Composable
fun ModelRegionCities(exit: () -> Unit, key: String) {
}
