/*
 * Draws one movie card in a lazy list, picked from items by index. The card has its own likes
 * state, which ModelLikesCardContent reads and which ModelLikesEffect receives.
 */
package lessons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

class ModelLikesItemContent(
    private val items: List<ModelAddressApi.Movie>,
    private val api : ModelAddressApi,
    private val scope: CoroutineScope
){
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val movie = items[index]
        // remember keeps this state across recompositions of the same item.
        val like = remember { mutableStateOf(ModelAddressApi.Likes()) }
        // The Unit key starts the effect once when the item enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit){ ModelLikesEffect(api, movie, like) }
        // If your is 1, only green is colored; if it is -1, only red; if it is 0, both are gray.
        val green = if (like.value.your > 0) MaterialTheme.colors.primaryVariant else Color.Gray
        val red = if (like.value.your < 0) MaterialTheme.colors.error else Color.Gray
        Card(
            modifier = Modifier.padding(5.dp),
            shape = RoundedCornerShape(10.dp),
            elevation = 10.dp,
        ) { ModelLikesCardContent(movie, green, red, scope, api, like) }
    }
}
