/*
 * Draws a rounded, elevated card as a lazy grid item, showing a coworker count between two person
 * icons. A click on the row runs a ModelFriendsToggle built from the shared showCoworkers state.
 * The caller owns both states; coworkers is only read here, for its size.
 */
package lessons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CoworkersGridItem(
    private val showCoworkers: MutableState<Boolean>,
    private val coworkers: State<List<User>>,
) {
    /**
     * The opt-in is required because animateItemPlacement is experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        Card(
            modifier = with(item) {
                Modifier
                    .padding(5.dp)
                    .animateItemPlacement()
            },
            shape = RoundedCornerShape(size = 10.dp),
            elevation = 10.dp,
        ) {
            // Keyed on showCoworkers, so the same callback object survives recompositions and is
            // rebuilt only for a different state object.
            val onClick = remember(showCoworkers) { ModelFriendsToggle(showCoworkers) }
            Row(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = "",
                    tint = Color.Blue
                )
                // Reading coworkers.value subscribes this text to the list; with three users the
                // count reads (3).
                Text(text = "Сотрудники (${coworkers.value.size})")
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = "",
                    tint = Color.Blue
                )
            }
        }
    }
}
