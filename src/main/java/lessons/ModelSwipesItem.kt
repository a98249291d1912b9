/*
 * Renders one list row as a card that can be dragged sideways between the anchors it is given,
 * over a heart icon at the start and a delete icon at the end. While the card is being dragged,
 * the swipe state's target value picks the background tint. When the card settles on value 1 or 2,
 * a launched effect edits the shared friends or users list and snaps the card back to 0. Because
 * friends is a snapshot list, reading it during composition means any change to it recolours the
 * card and swaps the heart icon. invoke must be called from inside a lazy list item, since it
 * needs that item's scope.
 */
package lessons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.twotone.Delete
import androidx.compose.material.icons.twotone.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The anchors map ties card offsets in pixels to the state values 0, 1 and 2. Swiping changes
 * friends and users, but rows are read from items.
 */
class ModelSwipesItem(
    private val items: List<User>,
    private val friends: SnapshotStateList<User>,
    private val users: SnapshotStateList<User>,
    private val anchors: Map<Float, Int>
) {
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must be a valid position in items, or this throws before anything is drawn.
        val user = items[index]
        // Each item starts at value 0 and remembers its own swipe state across recompositions.
        val swipeState = rememberSwipeableState(0)
        // targetValue moves to the anchor the drag is heading for before the finger lifts. This
        // lets the tint show the coming action while the card is still moving.
        val color by animateColorAsState(
            when (swipeState.targetValue) {
                1 -> Color(0xFFFFDDFF)
                2 -> Color(0xFFFFDDDD)
                else -> Color.White
            }
        )
        // friends.contains is read here and again for the heart icon, so adding or removing this
        // user recomposes both.
        val cardColor by animateColorAsState(
            if (friends.contains(user)) Color(0xFFFFEEFF) else Color.White
        )
        // Keyed on currentValue, so each settled anchor runs the effect once; both action anchors
        // snap back to 0, so a restored swipe state never runs an action again.
        LaunchedEffect(swipeState.currentValue) {
            // Anchor 1 toggles the friend mark, anchor 2 removes the user
            when (swipeState.currentValue) {
                1 -> {
                    // contains and remove match by User equality, so an equal but separate
                    // instance counts as the same friend.
                    if (friends.contains(user)) {
                        friends.remove(user)
                    } else {
                        friends.add(user)
                    }
                    // snapTo suspends, which is why this runs inside the effect and not during
                    // composition.
                    swipeState.snapTo(0)
                }
                2 -> {
                    users.remove(user)
                    swipeState.snapTo(0)
                }
            }
        }
        // animateItemPlacement is only reachable through the lazy item scope.
        with(lazyItemScope) {
            // Children draw in order, so the two icons sit underneath the card and only show where
            // it has slid away.
            Box(
                modifier = Modifier.padding(5.dp).animateItemPlacement()
                    .background(color),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    modifier = Modifier.align(Alignment.CenterStart)
                        .padding(start = 20.dp).size(48.dp),
                    imageVector = if (friends.contains(user)) Icons.Default.Favorite
                    else Icons.TwoTone.Favorite,
                    contentDescription = "",
                    tint = Color.Magenta
                )
                Icon(
                    modifier = Modifier.align(Alignment.CenterEnd)
                        .padding(end = 20.dp).size(48.dp),
                    imageVector = Icons.TwoTone.Delete,
                    contentDescription = "",
                    tint = MaterialTheme.colors.error
                )
                // swipeable reads the drag and updates swipeState. offset then moves the card by
                // that amount, rounded, for example 123.6 px to 124 px, with no vertical shift.
                Card(
                    modifier = Modifier.swipeable(
                        state = swipeState,
                        anchors = anchors,
                        orientation = Orientation.Horizontal
                    ).offset { IntOffset(swipeState.offset.value.roundToInt(), 0) },
                    shape = RoundedCornerShape(10.dp),
                    elevation = 10.dp,
                    backgroundColor = cardColor
                ) {
                    // No clickable here: it would swallow the click of the row around the item.
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .padding(30.dp)
                    ) {
                        Column {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Column(modifier = Modifier.padding(start = 10.dp)) {
                                    Text(
                                        text = "${user.surName} ${user.firstName} ${user.lastName}",
                                        style = MaterialTheme.typography.h6,
                                        color = Color.Black
                                    )
                                }
                            }
                            Text(
                                text = "Бла-бла-бла",
                                style = MaterialTheme.typography.subtitle2,
                                color = Color.Black,
                                modifier = Modifier.padding(top = 15.dp),
                                textAlign = TextAlign.Justify,
                                maxLines = 100
                            )
                        }
                    }
                }
            }
        }
    }
}
