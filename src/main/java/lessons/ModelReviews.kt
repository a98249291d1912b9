/*
 * Shows the users in a three-column grid of photos and names. Clicking a card stores its index and
 * its last recorded top, then opens that user in a card laid over the grid at that height.
 * ModelReviewsPositionTracker turns a card's root position into one relative to the grid box, and
 * ModelReviews keeps that box's top in gridTop. The open user, the index and the top are shared
 * states passed down to every cell and to ModelReviewsClickableColumn.
 */
package lessons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Null closes the overlay; a user opens it.
 */
fun setOpenUser(openState: MutableState<User?>, user: User?) {
    openState.value = user
}

/**
 * Keeps the card's top, counted from the top of the grid (gridTop), in cardTop.
 */
class ModelReviewsPositionTracker(
    private val index: Int,
    private val cardTop: MutableState<Float>,
    private val gridTop: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    /**
     * A card at root y 480 in a box whose top is at 120 stores 360. Until the box has been
     * positioned gridTop is 0, so the value equals the root y.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        cardTop.value = coordinates.positionInRoot().y - gridTop.value
    }
}

// A reviewer's card: a click opens the review where the card stands
@Composable
fun ModelReviewsCardContent(
    openState: MutableState<User?>,
    user: User,
    indexState: MutableState<Int>,
    itemIndex: Int,
    topState: MutableState<Float>,
    cardTop: MutableState<Float>
) {
    // The click copies cardTop as it stands at that moment, so the overlay keeps that height even
    // if the card later scrolls away.
    Column(
        modifier = Modifier.fillMaxWidth().clickable {
            indexState.value = itemIndex
            topState.value = cardTop.value
            setOpenUser(openState, user)
        }.padding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The photo value is used directly as a resource path for the painter.
        Image(
            painter = painterResource(user.photo),
            contentDescription = null,
            modifier = Modifier.size(64.dp).clip(CircleShape)
        )
        Text(user.firstName, textAlign = TextAlign.Center)
        Text(user.surName, textAlign = TextAlign.Center)
    }
}

// A grid of the reviewers; a click opens that review over the grid where the card stands
@Composable
fun ModelReviews(exit: () -> Unit, key: String) {
    if (key == "Tf9BvQ3nJd") {
        val gridTop = remember { mutableStateOf(0f) }
        val openState = remember { mutableStateOf<User?>(null) }
        val indexState = remember { mutableStateOf(0) }
        val topState = remember { mutableStateOf(0f) }
        // Records the box's top in root coordinates on every placement; card tops are measured
        // against it.
        Box(Modifier.fillMaxSize().onGloballyPositioned { gridTop.value = it.positionInRoot().y }) {
            LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) {
                // Items are keyed by photo, so each user's photo must be distinct; lazy grids
                // reject duplicate keys.
                items(
                    users.size,
                    key = ItemKey({ (it as User).photo }, users),
                    span = ModelReviewsItemSpan({ _, _, _ -> GridItemSpan(1) }, users),
                    contentType = ModelReviewsItemContentType(users)
                ) {
                    ModelReviewsItemContent(users, gridTop, openState, indexState, topState)(this, it)
                }
            }
            // Composed after the grid inside the same Box, so the card is drawn on top of it.
            if (openState.value != null) {
                Card(
                    modifier = Modifier.offset { IntOffset(0, topState.value.roundToInt()) }
                        .padding(5.dp).fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    elevation = 20.dp
                ) {
                    // Built once per pair of states and invoked right away inside the card.
                    remember(openState, indexState) { ModelReviewsClickableColumn(openState, indexState) }()
                }
            }
        }
    }
}
