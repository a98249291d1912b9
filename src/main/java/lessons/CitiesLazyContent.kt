/*
 * Lists every name in a state-held list as a row with a checkbox, label and divider. Ticking a box
 * adds that name to a shared snapshot list, and clearing it removes the name. The class is itself
 * a function on LazyListScope, so an instance can be passed where a lazy list expects its content
 * lambda.
 */
package lessons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CitiesLazyContent(
    private val all: State<List<String>>,
    private val cities: SnapshotStateList<String>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(all.value) { city ->
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The box is checked when the name is in the shared list. The callback is
                // remembered per list and name, so recomposition reuses it.
                Checkbox(
                    checked = cities.contains(city),
                    onCheckedChange = remember(cities, city) {
                        { isChecked: Boolean ->
                            if (isChecked)
                                // The add call appends even if the name is already present, while
                                // the remove call drops only its first occurrence.
                                cities.add(city)
                            else
                                cities.remove(city)
                        }
                    },
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = city, modifier = Modifier.padding(10.dp)
                )
            }
            Divider()
        }
    }
}
