package lessons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun setDropOpen(drop: MutableState<Boolean>, value: Boolean) {
    drop.value = value
}

fun setEditColor(editColor: MutableState<Int>, value: Int) {
    editColor.value = value
}

fun setEditUser(editUser: MutableState<Int>, value: Int) {
    editUser.value = value
}

// The texts of the staggered grid's item menu
object ComposableSingletonsExtended {
    val lambda4: @Composable RowScope.() -> Unit = { Text("Изменить цвет") }
    val lambda5: @Composable RowScope.() -> Unit = { Text("Изменить текст") }
    val lambda6: @Composable RowScope.() -> Unit = { Text("Изменить автора") }
    val lambda7: @Composable RowScope.() -> Unit = { Text("Удалить") }
}

@Composable
fun ModelStaggered(exit: () -> Unit, key: String) {
}
