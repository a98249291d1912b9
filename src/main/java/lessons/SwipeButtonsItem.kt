/*
 * Renders one list row as a card lying over two icon buttons, one at each edge. Dragging the card
 * horizontally between the given anchors uncovers the buttons. The start button's handler is built
 * from the scope, the swipe state and friends. The end button's handler is built from users and
 * the row's user. The row's own swipe state drives both the card's drag and its drawn offset.
 */
package lessons

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun LazyItemScope.SwipeButtonsItem(
    items: List<User>,
    index: Int,
    users: SnapshotStateList<User>,
    coworkerAnchors: Map<Float, Int>,
    scope: CoroutineScope,
    friends: SnapshotStateList<User>,
) {
    // Throws if index is outside items.
    val user = items[index]
    // Each row has its own state starting at anchor value 0, so coworkerAnchors needs a position
    // mapped to 0.
    val state = rememberSwipeableState(0)
    Box(
        modifier = Modifier
            .padding(5.dp)
            .animateItemPlacement(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Buttons sit still behind the card; the swipe moves the card aside to reveal them
        IconButton(
            onClick = swipeLeftAction(scope, state, friends, user),
            modifier = Modifier
                .align(Alignment.CenterStart),
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
            )
        }
        // Keyed on users and user, so the handler is rebuilt only when either changes.
        IconButton(
            onClick = remember(users, user) { swipeRightAction(users, user) },
            modifier = Modifier
                .align(Alignment.CenterEnd),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
        // Drawn last, so it covers both buttons and receives the drag.
        Card(
            modifier = Modifier
                .offset(remember(state) { modelSwipesOffset(state) })
                .swipeable(state = state,
                    anchors = coworkerAnchors,
                    orientation = Orientation.Horizontal),
            shape = RoundedCornerShape(10.dp),
            elevation = 10.dp,
        ) {
            swipeCardContent(user)
        }
    }
}
