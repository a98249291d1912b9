/*
 * Shows the user list as a lazy column of swipeable rows, with an editor card that slides in over
 * the list when a row is clicked. ModelUserList remembers its own copy of the users, a friends
 * list and the user being edited, so all three survive recomposition. A click passes the row's
 * user and the edit state to ModelUserEditAction. A non-null edit state makes AnimatedVisibility
 * show UserEditor. Saving writes the edited copy back into both lists and clears the edit state,
 * which slides the editor out.
 */
package lessons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.verticalScroll

/**
 * The editor's visibility tests this state for non-null, so passing null closes the editor.
 */
fun setEditUser(editState: MutableState<User?>, user: User?) {
    editState.value = user
}

// The users as swipeable rows (right marks a friend, left deletes); a click opens the editor
@Composable
fun ModelUserList(exit: () -> Unit, key: String) {
    // With any other key the function composes nothing.
    if (key == "Gy6RkM1wPc") {
        // toMutableStateList copies the users once into a snapshot list, so swipes and edits
        // change this copy and leave users as it was.
        val list = remember { users.toMutableStateList() }
        // Starts empty on every new composition of the lesson.
        val friends = remember { mutableStateListOf<User>() }
        val editState = remember { mutableStateOf<User?>(null) }
        // The last user opened, so the editor keeps its content while it slides out
        val shown = remember { arrayOfNulls<User>(1) }
        // A plain array can be written during composition without scheduling another
        // recomposition, which a state object would do; it keeps its value when editState goes
        // back to null.
        editState.value?.let { shown[0] = it }
        // Maps drag offsets 0, 150 and -150 to anchor states 0, 1 and 2, which ModelSwipesItem
        // receives for each row.
        val anchors = remember { mapOf(0f to 0, 150f to 1, -150f to 2) }
        Box(Modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize()) {
                // Each key is built by ItemKey from the user's photo; animateItem needs keys that
                // stay stable when rows are removed or moved.
                items(list.size, key = ItemKey({ (it as User).photo }, list)) { index ->
                    val user = list[index]
                    Box(
                        Modifier.animateItem().clickable(
                            onClick = UserListClick({ u -> ModelUserEditAction(u, editState)() }, user)
                        )
                    ) {
                        ModelSwipesItem(list, friends, list, anchors)(this@items, index)
                    }
                }
            }
            // Visibility follows editState, but the content reads shown[0], so the editor still
            // has a user to draw while the exit slide plays.
            AnimatedVisibility(
                visible = editState.value != null,
                enter = slideInHorizontally(initialOffsetX = UserListSwipeStart),
                exit = slideOutHorizontally(targetOffsetX = UserListSwipeEnd)
            ) {
                // shown[0] is null only until the first user is opened.
                shown[0]?.let { user ->
                    UserEditor(user, onClose = { setEditUser(editState, null) }) { edited ->
                        list.indexOf(user).let { if (it >= 0) list[it] = edited }
                        // A user who is also a friend gets the edit in the friends list too.
                        friends.indexOf(user).let { if (it >= 0) friends[it] = edited }
                        // Clearing the state after both replacements starts the slide-out.
                        setEditUser(editState, null)
                    }
                }
            }
        }
    }
}

// The editor of one user: photo, name fields and position; save hands back the edited copy
@Composable
private fun UserEditor(user: User, onClose: () -> Unit, onSave: (User) -> Unit) {
    // Each field is keyed on user, so opening a different user resets the fields to that user's
    // values instead of keeping the previous user's text.
    val surName = remember(user) { mutableStateOf(user.surName) }
    val firstName = remember(user) { mutableStateOf(user.firstName) }
    val lastName = remember(user) { mutableStateOf(user.lastName) }
    val position = remember(user) { mutableStateOf(user.position) }
    Card(Modifier.fillMaxSize(), elevation = 10.dp) {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(ModelUserPhotoSelector(user) as String),
                contentDescription = null,
                modifier = Modifier.size(96.dp).clip(CircleShape)
            )
            // Typing changes only these local states; the lists see nothing until Save.
            OutlinedTextField(surName.value, { surName.value = it }, Modifier.fillMaxWidth(), label = { Text("Фамилия") })
            OutlinedTextField(firstName.value, { firstName.value = it }, Modifier.fillMaxWidth(), label = { Text("Имя") })
            OutlinedTextField(lastName.value, { lastName.value = it }, Modifier.fillMaxWidth(), label = { Text("Отчество") })
            OutlinedTextField(position.value, { position.value = it }, Modifier.fillMaxWidth(), label = { Text("Должность") })
            Row(
                Modifier.fillMaxWidth().padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Cancel closes the editor without calling onSave, so the typed values are
                // dropped.
                TextButton(onClick = onClose) { Text("Отмена") }
                // copy keeps every other field, the photo included, and replaces only the four
                // edited ones.
                Button(onClick = {
                    onSave(user.copy(
                        surName = surName.value,
                        firstName = firstName.value,
                        lastName = lastName.value,
                        position = position.value
                    ))
                }) { Text("Сохранить") }
            }
        }
    }
}
