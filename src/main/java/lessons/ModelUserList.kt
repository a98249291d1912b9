package lessons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun setEditUser(editState: MutableState<User?>, user: User?) {
    editState.value = user
}

@Composable
fun ModelUserList(exit: () -> Unit, key: String) {
}
