/*
 * Renders one entry of a lazy message list as a rounded, elevated card, with the inner layout
 * delegated to ModelDeleteCardContent. An instance holds the items, avatars and deletion
 * dependencies, so it can be called once per index inside a LazyItemScope. The index must lie
 * within items.
 */
package lessons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

internal class ModelDeleteItem(
    private val items: List<ModelAddressApi.Message>,
    private val avatars: List<ModelAddressApi.User>,
    private val scope: CoroutineScope,
    private val api: ModelAddressApi,
    private val exit: () -> Unit,
    private val messages: State<SnapshotStateList<ModelAddressApi.Message>>
) {

    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Remembered per item composition, so each card keeps its own scroll position across
        // recompositions.
        val scroll = rememberScrollState()
        // Animates the card into its new slot when items move or a neighbour is removed; this
        // requires the experimental opt-in.
        val modifier = Modifier.padding(5.dp).animateItemPlacement()
        Card(modifier, RoundedCornerShape(size = 10.dp), elevation = 10.dp) {
            // this@invoke hands the LazyItemScope itself down to the card content.
            ModelDeleteCardContent(scroll, avatars, item, this@invoke, scope, api, exit, messages)
        }
    }
}
