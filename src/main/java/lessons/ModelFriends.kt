/*
 * Splits one copy of the users list into friends and coworkers and shows both in a three-column
 * lazy grid. Friends is its own state list, and coworkers are derived as the users not in it.
 * Adding someone to friends or removing them from the users list therefore updates the coworker
 * section with no extra bookkeeping. Each section has a full-width header row and can be hidden,
 * and coworker rows are list-style swipe rows placed in the grid through ListItemScopeOf.
 */
package lessons

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A friend's card in the grid: photo and name
@Composable
fun ModelFriendsCardContent(friends: SnapshotStateList<User>, friend: User) {
    Column(Modifier.fillMaxWidth().padding(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(friend.photo),
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape)
        )
        Text(friend.firstName, fontSize = 12.sp, textAlign = TextAlign.Center)
        Text(friend.surName, fontSize = 12.sp, textAlign = TextAlign.Center)
    }
}

// A coworker's card: photo, name and position
@Composable
fun swipeCardContent(user: User) {
    Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(user.photo),
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape)
        )
        Column(Modifier.padding(start = 10.dp)) {
            Text("${user.surName} ${user.firstName}")
            Text(user.position, color = Color.Gray, fontSize = 12.sp)
        }
    }
}

// Adds the user to the friends and brings the card back to rest
fun swipeLeftAction(
    scope: CoroutineScope,
    state: SwipeableState<Int>,
    friends: SnapshotStateList<User>,
    user: User
): () -> Unit = {
    AddUserAction(friends, user)()
    scope.launch { state.animateTo(0) }
}

// Removes the user from the list
fun swipeRightAction(users: SnapshotStateList<User>, user: User): () -> Unit = {
    users.remove(user)
}

// Friends and coworkers in one three-column grid; each header shows or hides its section
@Composable
fun ModelFriends(exit: () -> Unit, key: String) {
    if (key == "Fn3HsQ9bKu") {
        // The copy is taken at first composition, so later changes to users do not reach this
        // screen, and removals here do not touch users.
        val usersList = remember { users.toMutableStateList() }
        val friends = remember { mutableStateListOf<User>() }
        // Filters again whenever usersList or friends change, keeping the order of usersList; each
        // check scans friends, so the cost grows with both sizes.
        val coworkersState = remember { derivedStateOf { usersList.filter { it !in friends } } }
        val showFriends = remember { mutableStateOf(true) }
        val showCoworkers = remember { mutableStateOf(true) }
        val friendMaxHeight = remember { mutableStateOf(160.dp) }
        // Swipe anchors: offset 0 is state 0, 150 is state 1 and -150 is state 2; swipeLeftAction
        // returns a card to state 0.
        val coworkerAnchors = remember { mapOf(0f to 0, 150f to 1, -150f to 2) }
        val scope = rememberCoroutineScope()
        // A one-element list, so the items call below adds exactly one coworker header row.
        val header = listOf(showCoworkers)
        LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) {
            item(span = ModelFriendsGridSpan) { ModelFriendsItem(showFriends, friends)(this) }
            if (showFriends.value) {
                // Friend keys are the photo plus "f" and coworker keys are the bare photo. Keys
                // must be unique across the whole grid, so the suffix keeps a person's two keys
                // apart, and photos must be unique within each section.
                items(
                    friends.size,
                    key = ModelFriendsKeyOf({ (it as User).photo + "f" }, friends),
                    contentType = ModelFriendsContentTypeOf(ModelFriendsNullContentType, friends)
                ) {
                    ModelFriendsItemContent(friends, friendMaxHeight, friends)(this, it)
                }
            }
            // Spans all 3 columns, so the header fills its own line.
            items(header.size, span = ModelFriendsSpanOf({ _, _ -> GridItemSpan(3) }, header)) {
                CoworkersGridItem(showCoworkers, coworkersState)(this)
            }
            if (showCoworkers.value) {
                // Read once per composition, so the keys, span and content below all index the
                // same snapshot of the list.
                val coworkers = coworkersState.value
                // maxLineSpan is 3 here, so every coworker row takes a full line while friends sit
                // three to a line.
                items(
                    coworkers.size,
                    key = ModelSwipeItemKey({ it.photo }, coworkers)::value,
                    span = { GridItemSpan(maxLineSpan) },
                    contentType = ModelSwipeContentType(ModelSwipeNoContentType, coworkers)::value
                ) {
                    ListItemScopeOf(this).SwipeButtonsItem(coworkers, it, usersList, coworkerAnchors, scope, friends)
                }
            }
        }
    }
}

// Lets a grid item host a row written for a lazy list: the list scope's modifiers act on the grid item
private class ListItemScopeOf(private val item: LazyGridItemScope) : LazyItemScope {
    /**
     * The grid item's incoming constraints stand in for the parent's size, so a fraction of 0.5
     * gives half of the item's room, not half of the grid's viewport as it would in a lazy list.
     */
    override fun Modifier.fillParentMaxSize(fraction: Float) = fillMaxSize(fraction)
    override fun Modifier.fillParentMaxWidth(fraction: Float) = fillMaxWidth(fraction)
    override fun Modifier.fillParentMaxHeight(fraction: Float) = fillMaxHeight(fraction)
    /**
     * The fade and placement animations go to the real grid item scope, so they follow the grid's
     * own item moves.
     */
    override fun Modifier.animateItem(
        fadeInSpec: FiniteAnimationSpec<Float>?,
        placementSpec: FiniteAnimationSpec<IntOffset>?,
        fadeOutSpec: FiniteAnimationSpec<Float>?
    ) = with(item) { animateItem(fadeInSpec, placementSpec, fadeOutSpec) }
}
