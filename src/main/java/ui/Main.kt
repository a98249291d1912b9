/*
 * Starts the desktop app and browses the lessons: main opens a window running App. App keeps the
 * chosen chapter and lesson in state, shows the chapter list or one chapter's lessons on the left,
 * and shows Help or the lesson's frame on the right. Every path that leaves or switches a lesson
 * calls popBackHandler first, so a back handler left behind by one lesson never outlives it.
 * LessonFrame hosts the model at a fixed pixel size in a box the mouse can drag. LessonModel picks
 * which model to compose.
 */
package ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import lessons.*

fun main() = application {
    // The window size is given in dp, so its pixel size depends on the display density.
    Window(
        onCloseRequest = ::exitApplication,
        title = "Уроки",
        state = rememberWindowState(width = 960.dp, height = 880.dp)
    ) {
        MaterialTheme { App() }
    }
}

/**
 * The shell: the chapters, a chapter's lessons, and the chosen lesson's model in a frame that the
 * mouse can drag; Help stands beside the lists until a lesson is chosen.
 */
@Composable
fun App() {
    // A null chapter shows the chapter list, and a null lesson shows Help.
    var chapter by remember { mutableStateOf<Chapter?>(null) }
    var lesson by remember { mutableStateOf<Lessons?>(null) }
    // Passed to the models: it drops any back handler and returns to the chapter's lesson list,
    // keeping the chapter.
    val exit = {
        popBackHandler()
        lesson = null
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar {
            // Home clears the pending back handler without running it, then resets both levels.
            IconButton(onClick = {
                popBackHandler()
                lesson = null
                chapter = null
            }) { Icon(Icons.Default.Home, "Уроки") }
            // Back first offers the press to an enabled back handler; popBackHandler(true) runs it
            // and returns true. Only when there is none does Back step out one level: from a
            // lesson to the list, then from a chapter to the chapter list.
            IconButton(onClick = {
                if (!popBackHandler(true)) {
                    if (lesson != null) lesson = null else chapter = null
                }
            }) { Icon(Icons.Default.ArrowBack, "Назад") }
            // Shows the open chapter's title, or the chapter heading when no chapter is chosen.
            Text(chapter?.title ?: "Главы")
        }
        Row(Modifier.fillMaxSize()) {
            Column(Modifier.width(320.dp).verticalScroll(rememberScrollState())) {
                // The filter lambda below compares against this fixed snapshot of the chapter.
                val current = chapter
                if (current == null) {
                    Chapter.values.forEach {
                        ListRow(it.title) { chapter = it }
                    }
                } else {
                    // Lessons keep their order in Lessons.values; CatalogueTest checks that this
                    // order is already grouped by chapter.
                    Lessons.values.filter { it.chapter == current }.forEach {
                        ListRow(it.title) {
                            // Switching lessons drops the old lesson's back handler without
                            // running it.
                            popBackHandler()
                            lesson = it
                        }
                    }
                }
            }
            // Copied into a val because a delegated var cannot be smart-cast to non-null for
            // LessonFrame.
            val current = lesson
            // weight(1f) gives the frame all the width left after the 320 dp list.
            Box(Modifier.weight(1f).fillMaxSize().padding(10.dp)) {
                if (current == null) Help() else LessonFrame(current, exit)
            }
        }
    }
}

/**
 * clickable comes before padding, so the padded area reacts to clicks as well.
 */
@Composable
private fun ListRow(title: String, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp))
    Divider()
}

/**
 * The lesson's title and its model in a 270×594 px frame that hands the model its fixed size, as a
 * screen does; dragging moves the frame, and releasing snaps it to the cell grid below the title's 54 px band.
 */
@Composable
private fun LessonFrame(lesson: Lessons, exit: () -> Unit) {
    // Keyed on the lesson, so each new lesson starts at x 0, y 54, just under the title band.
    val offset = remember(lesson) { mutableStateOf(IntOffset(0, 54)) }
    Text(lesson.title, style = MaterialTheme.typography.h6)
    // 270 and 594 are pixels converted through the current density, so the frame keeps the same
    // pixel size on any display.
    val size = with(LocalDensity.current) { DpSize(270.toDp(), 594.toDp()) }
    // clipToBounds keeps the model from drawing outside the frame. propagateMinConstraints forces
    // the model to at least the frame's size.
    Box(
        Modifier
            .offset { offset.value }
            .size(size)
            .border(1.dp, Color.Gray)
            .clipToBounds()
            .pointerInput(offset) {
                // pointerInput is keyed on the state object, which changes only with the lesson,
                // so the gesture detector restarts only then. Both callbacks share the same offset
                // state.
                detectDragGestures(onDragEnd = ModelDraggingSnap(offset), onDrag = ModelDraggingDrag(offset))
            },
        propagateMinConstraints = true
    ) {
        LessonModel(lesson, exit)
    }
}

/**
 * Each model draws only for its own key.
 */
@Composable
fun LessonModel(lesson: Lessons, exit: () -> Unit) {
    // Each call passes the literal key its model checks; lessons without a branch show an empty
    // frame.
    when (lesson) {
        Lessons.TextColumn -> ModelLightsColumn("QBCsvQwJSE")
        Lessons.TextRow -> ModelLightsRow("pzaG8cPCeA")
        Lessons.TextBox -> ModelCompass("vLzA66gVHh")
        Lessons.TextDossier -> ModelJamesBond(bond, "r26VAVdlK8")
        Lessons.ListUsers -> ModelItemsOrder(exit, "Wq4NcL8tRb")
        Lessons.ListVGrid -> ModelStaggered(exit, "Hm2ZpK7sXe")
        Lessons.ListRave -> ModelReviews(exit, "Tf9BvQ3nJd")
        Lessons.ListUserList -> ModelUserList(exit, "Gy6RkM1wPc")
        Lessons.UiAction -> ModelAction(exit, "5YXEqgT2tW")
        Lessons.UiExtAction -> ModelExtAction(exit, "Ohi2lKxEWv")
        Lessons.UiTopBar -> ModelTopBar(exit, "sj6q4ilWWa")
        Lessons.UiBottomBar -> ModelBottomBar(exit, "1DCfUKkrNy")
        Lessons.UiScaffold -> ModelScaffold(exit, "A3apzByZuZ")
        Lessons.UiSnackbar -> ModelSnackbar("xLF6WGtyXk")
        Lessons.UiDrawer -> ModelDrawer(exit, "8YsCA7WGZx")
        Lessons.UiTest -> ModelUI(exit, "mDSI3Eh5PV")
        Lessons.ApiCities -> ModelCities(exit, "Pd5XsN2hQk")
        Lessons.ApiRegionCities -> ModelRegionCities(exit, "Ln8CwE4yUa")
        Lessons.ApiSearchPrice -> ModelSearchPrice(exit, "Vb3JtR6mZo")
        Lessons.ApiNumberPages -> ModelNumberPages(exit, "Ks7QfH1dWg")
        Lessons.ApiGenres -> ModelGenres(exit, "Re2MxT9vBn")
        Lessons.ApiSearch -> ModelSearch(exit, "Uc6YhP3kLs")
        Lessons.ApiLikes -> ModelLikes(exit, "Jw1GnD8qFe")
        Lessons.ApiRegister -> ModelRegistration(exit, "Oz4LbS7cVt")
        Lessons.ApiLogin -> ModelLogin(exit, "Ma9KrW2jHx")
        Lessons.ApiInbox -> ModelInbox(exit, "Ey5TdF6pNq")
        Lessons.ApiDelete -> ModelDelete(exit, "Ib8VcZ3sGm")
        Lessons.ApiSend -> ModelSend(exit, "Ct7PwJ4xRy")
        Lessons.ExtFriends -> ModelFriends(exit, "Fn3HsQ9bKu")
        else -> {}
    }
}
