package lessons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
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

@Composable
fun ModelFriends(exit: () -> Unit, key: String) {
}
