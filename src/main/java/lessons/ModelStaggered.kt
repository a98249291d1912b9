/*
 * Shows messages in a two-column staggered grid, each with a colour and an author kept in separate
 * lists that line up by index. editColor and editUser hold the index of the card being edited,
 * with -1 meaning none, and a non-negative value opens the matching dialog. The dialog writes the
 * new colour or author at that index and sets the index back to -1. ModelStaggeredItem receives
 * every list and both edit states, so the lists must stay aligned: removing a message without the
 * same entries in colors and usersState would shift every later card's colour and author.
 */
package lessons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Writes a drop-down open flag.
 */
fun setDropOpen(drop: MutableState<Boolean>, value: Boolean) {
    drop.value = value
}

/**
 * Any index of 0 or more opens the colour dialog for that card; -1 closes it.
 */
fun setEditColor(editColor: MutableState<Int>, value: Int) {
    editColor.value = value
}

/**
 * Any index of 0 or more opens the author dialog for that card; -1 closes it.
 */
fun setEditUser(editUser: MutableState<Int>, value: Int) {
    editUser.value = value
}

// Picks a new colour for the card at editColor with three sliders and a preview
@Composable
private fun ModelStaggeredColorDialog(colors: State<SnapshotStateList<Color>>, editColor: MutableState<Int>) {
    // Read when the dialog composes; it must be a valid index into colors.
    val index = editColor.value
    // Keyed on the index, so opening another card seeds the sliders from that card's colour, while
    // recomposing the same card keeps the values being edited.
    val red = remember(index) { mutableStateOf(colors.value[index].red) }
    val green = remember(index) { mutableStateOf(colors.value[index].green) }
    val blue = remember(index) { mutableStateOf(colors.value[index].blue) }
    // Recomputed whenever any slider moves; channels are floats from 0 to 1, matching Slider's
    // default range, so 1, 0.5, 0 gives Color(1f, 0.5f, 0f).
    val color = remember(index) { derivedStateOf { Color(red.value, green.value, blue.value) } }
    AlertDialog(
        onDismissRequest = { setEditColor(editColor, -1) },
        modifier = Modifier.width(300.dp),
        title = { Text("Цвет") },
        text = {
            Column(Modifier.fillMaxWidth()) {
                Slider(red.value, ColorEditRedChange(red), colors = SliderDefaults.colors(thumbColor = Color.Red))
                Slider(green.value, ColorEditGreenChange(green), colors = SliderDefaults.colors(thumbColor = Color.Green))
                Slider(blue.value, ColorEditBlueChange(blue), colors = SliderDefaults.colors(thumbColor = Color.Blue))
                Box(Modifier.fillMaxWidth().height(40.dp).background(color.value))
            }
        },
        confirmButton = {
            TextButton(ColorEditOnClick({
                // Replacing the entry in the snapshot list recomposes that card with the new
                // colour; the dialog closes afterwards.
                colors.value[index] = it
                setEditColor(editColor, -1)
            }, color)) { Text("Готово") }
        },
        dismissButton = {
            TextButton({ setEditColor(editColor, -1) }) { Text("Отмена") }
        }
    )
}

// Picks a new author for the card at editUser from users
@Composable
private fun ModelStaggeredUserDialog(usersState: State<SnapshotStateList<User>>, editUser: MutableState<Int>) {
    // The card's index; the chosen user is written into usersState at this position.
    val index = editUser.value
    // Dismissing or choosing both set the index to -1, which removes this dialog.
    Dialog(onDismissRequest = { setEditUser(editUser, -1) }) {
        Card(elevation = 10.dp) {
            LazyColumn(Modifier.width(260.dp).heightIn(max = 400.dp)) {
                // Lists the shared users and writes the chosen one into usersState at index.
                items(users) { user ->
                    Text(
                        "${user.surName} ${user.firstName}",
                        Modifier.fillMaxWidth().clickable {
                            usersState.value[index] = user
                            setEditUser(editUser, -1)
                        }.padding(10.dp)
                    )
                }
            }
        }
    }
}

// Messages in two staggered columns; each card's menu edits its colour or author, or removes it
@Composable
fun ModelStaggered(exit: () -> Unit, key: String) {
    if (key == "Hm2ZpK7sXe") {
        // Each list is created once per composition and wrapped in a state that is passed down.
        val messages = remember { mutableStateOf(ModelStaggeredMessages()) }
        val colors = remember { mutableStateOf(ModelStaggeredColors()) }
        val usersState = remember { mutableStateOf(ModelStaggeredUsers()) }
        val editColor = remember { mutableStateOf(-1) }
        val editUser = remember { mutableStateOf(-1) }
        LazyVerticalStaggeredGrid(StaggeredGridCells.Fixed(2)) {
            // Items are keyed by ModelStaggeredKeyLambda, so cards keep their identity when
            // messages change position.
            itemsIndexed(messages.value, key = ModelStaggeredKeyLambda) { index, item ->
                ModelStaggeredItem(index, item, colors, usersState, editColor, editUser, messages)
            }
        }
        // Dialogs are composed after the grid, and each one appears only while its index is 0 or
        // more.
        if (editColor.value >= 0) ModelStaggeredColorDialog(colors, editColor)
        if (editUser.value >= 0) ModelStaggeredUserDialog(usersState, editUser)
    }
}
