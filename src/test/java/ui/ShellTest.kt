/*
 * Compose UI tests for the lessons of the text and UI chapters, plus two tests that compose scroll
 * and snap code directly. Most tests open a lesson through openLesson and then check text,
 * navigation or position. Position checks compare root-pixel bounds against frameCorner, which
 * derives the lesson frame's corner from where the lesson title sits. assertLeftTheLesson confirms
 * that the app is back on the lesson list after an action that should exit.
 */
package ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.geometry.Offset
import java.time.LocalDate
import lessons.Lessons
import org.junit.Rule
import org.junit.Test

class ShellTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * The lesson list is recognised by its instructions header. A single match for the title means
     * only the list entry is left, since while a lesson is open its title shows more than once, as
     * frameCorner relies on.
     */
    private fun assertLeftTheLesson(lesson: Lessons) {
        rule.onNodeWithText("Порядок выполнения:").assertExists()
        rule.onAllNodesWithText(lesson.title).assertCountEquals(1)
    }

    /**
     * Compares the number of fetched semantics nodes with kotlin.test, so a failure reports both
     * the expected and the actual count.
     */
    private fun androidx.compose.ui.test.SemanticsNodeInteractionCollection.assertCountEquals(n: Int) {
        kotlin.test.assertEquals(n, fetchSemanticsNodes().size)
    }

    // The frame's bottom-right corner: the 270×594 px frame stands 54 px below the lesson's title.
    private fun frameCorner(lesson: Lessons): Offset {
        // Of the nodes with the title, the one furthest right is taken as the lesson heading. Its
        // top-left plus 270 across and 54 + 594 down gives the corner: a title at (300, 100) gives
        // (570, 748).
        val title = rule.onAllNodesWithText(lesson.title).fetchSemanticsNodes().maxBy { it.boundsInRoot.left }
        return title.boundsInRoot.topLeft + Offset(270f, 54f + 594f)
    }

    /**
     * Bottom-right of a node's bounds in root coordinates, in the same space as frameCorner.
     */
    private fun bottomRight(node: androidx.compose.ui.test.SemanticsNodeInteraction) =
        node.fetchSemanticsNode().boundsInRoot.bottomRight

    @Test
    fun textColumnShowsTheThreeLights() {
        rule.openLesson(Lessons.TextColumn)
        rule.onNodeWithText("Красный").assertExists()
        rule.onNodeWithText("Зелёный").assertExists()
    }

    @Test
    fun textRowShowsTheLightsInARow() {
        rule.openLesson(Lessons.TextRow)
        val red = rule.onNodeWithText("Красный").fetchSemanticsNode().boundsInRoot
        val green = rule.onNodeWithText("Зелёный").fetchSemanticsNode().boundsInRoot
        // The lights must share a top, and green must start at or after red's right edge, so they
        // sit side by side from left to right.
        kotlin.test.assertEquals(red.top, green.top)
        kotlin.test.assertTrue(red.right <= green.left)
    }

    @Test
    fun textBoxShowsTheCompass() {
        rule.openLesson(Lessons.TextBox)
        rule.onNodeWithText("центр").assertIsDisplayed()
        val corner = frameCorner(Lessons.TextBox)
        // South-east must end exactly at the frame's corner. North's top must lie 594 px above
        // that corner, on the frame's top edge, and south's bottom must share the corner's y.
        kotlin.test.assertEquals(corner, bottomRight(rule.onNodeWithText("юго-восток")))
        val north = rule.onNodeWithText("север").fetchSemanticsNode().boundsInRoot
        kotlin.test.assertEquals(corner.y - 594f, north.top)
        kotlin.test.assertEquals(corner.y, bottomRight(rule.onNodeWithText("юг")).y)
    }

    @Test
    fun textDossierShowsBond() {
        rule.openLesson(Lessons.TextDossier)
        rule.onNodeWithText("Бонд").assertIsDisplayed()
        rule.onNodeWithText("агент 007", substring = true).assertExists()
    }

    @Test
    fun uiActionButtonLeavesTheLesson() {
        rule.openLesson(Lessons.UiAction)
        // The action button must sit in the frame's bottom-right corner; the click that follows
        // must then leave the lesson.
        kotlin.test.assertEquals(frameCorner(Lessons.UiAction), bottomRight(rule.onNodeWithContentDescription("add")))
        rule.onNodeWithContentDescription("add").performClick()
        assertLeftTheLesson(Lessons.UiAction)
    }

    @Test
    fun uiExtActionButtonLeavesTheLesson() {
        rule.openLesson(Lessons.UiExtAction)
        kotlin.test.assertEquals(frameCorner(Lessons.UiExtAction), bottomRight(rule.onNodeWithText("Text")))
        rule.onNodeWithText("Text").performClick()
        assertLeftTheLesson(Lessons.UiExtAction)
    }

    @Test
    fun uiTopBarShowsTheTaskNumberAndExits() {
        rule.openLesson(Lessons.UiTopBar)
        // The task number is the enum ordinal plus one, so the first lesson is task 1.
        rule.onNodeWithText("Задание №${Lessons.UiTopBar.ordinal + 1}").assertIsDisplayed()
        rule.onNodeWithContentDescription("Filled.ExitToApp").performClick()
        assertLeftTheLesson(Lessons.UiTopBar)
    }

    @Test
    fun uiBottomBarShowsTheUserAndYear() {
        rule.openLesson(Lessons.UiBottomBar)
        // The footer text is built from the user.name system property and the current year.
        rule.onNodeWithText("© ${System.getProperty("user.name")}, ${LocalDate.now().year}").assertIsDisplayed()
    }

    @Test
    fun uiScaffoldShowsBothBars() {
        rule.openLesson(Lessons.UiScaffold)
        rule.onNodeWithText("Задание №${Lessons.UiScaffold.ordinal + 1}").assertIsDisplayed()
        rule.onNodeWithText("© ${System.getProperty("user.name")}", substring = true).assertIsDisplayed()
    }

    @Test
    fun uiSnackbarShowsItsMessage() {
        // The lesson shows snackbars without end, so the clock is stepped by hand.
        rule.mainClock.autoAdvance = false
        rule.openLesson(Lessons.UiSnackbar)
        // One second of virtual time is enough for the first message to show.
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText("Всплывающее сообщение").assertExists()
    }

    @Test
    fun backClosesTheUiDrawerBeforeLeavingTheLesson() {
        rule.openLesson(Lessons.UiDrawer)
        rule.onNodeWithContentDescription("Меню").performClick()
        rule.onNodeWithText("Избранное").assertIsDisplayed()
        // The first back press only closes the open drawer, so the menu button shows again. Only
        // the second press leaves the lesson.
        rule.onNodeWithContentDescription("Назад").performClick()
        rule.onNodeWithText("Избранное").assertIsNotDisplayed()
        rule.onNodeWithContentDescription("Меню").assertIsDisplayed()
        rule.onNodeWithContentDescription("Назад").performClick()
        assertLeftTheLesson(Lessons.UiDrawer)
    }

    @Test
    fun uiTestDrawerSwitchesTheItemAndBackReturnsToTheFirst() {
        rule.openLesson(Lessons.UiTest)
        // A rightward swipe from left of centre opens the drawer by gesture. The click then goes
        // to the first of the nodes with the text Поиск.
        rule.onRoot().performTouchInput { swipeRight(startX = centerX - 100f, endX = centerX + 200f) }
        rule.onAllNodesWithText("Поиск")[0].performClick()
        rule.waitForIdle()
        // After the choice, four nodes carry Поиск. After back, only one remains and Главная shows
        // five times, so back returns to the first item.
        rule.onAllNodesWithText("Поиск").assertCountEquals(4)
        rule.onNodeWithContentDescription("Назад").performClick()
        rule.onAllNodesWithText("Поиск").assertCountEquals(1)
        rule.onAllNodesWithText("Главная").assertCountEquals(5)
    }

    // Mouse drags and the redirected wheel: a disabled scroll stays put, a reversed one moves the other way
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @Test
    fun scrollModifiersKeepEnabledAndReverseScrolling() {
        // One state per box in the Row, in order: disabled vertical, reversed vertical, disabled
        // horizontal, reversed horizontal. Each box is 100 dp with 1000 dp of content.
        val states = List(4) { ScrollState(0) }
        rule.setContent {
            Row {
                Box(Modifier.size(100.dp).verticalScroll(states[0], enabled = false)) { Box(Modifier.size(100.dp, 1000.dp)) }
                Box(Modifier.size(100.dp).verticalScroll(states[1], reverseScrolling = true)) { Box(Modifier.size(100.dp, 1000.dp)) }
                Box(Modifier.size(100.dp).horizontalScroll(states[2], enabled = false)) { Box(Modifier.size(1000.dp, 100.dp)) }
                Box(Modifier.size(100.dp).horizontalScroll(states[3], reverseScrolling = true)) { Box(Modifier.size(1000.dp, 100.dp)) }
            }
        }
        val boxes = rule.onRoot().onChildren()
        // Each drag is five 20 px steps, 100 px in all. The disabled boxes are dragged up or left,
        // which would raise a normal scroll value. The reversed boxes are dragged down or right,
        // which only a reversed scroll turns into a rise from 0.
        val drags = listOf(Offset(0f, -20f), Offset(0f, 20f), Offset(-20f, 0f), Offset(20f, 0f))
        drags.forEachIndexed { i, step ->
            boxes[i].performMouseInput { moveTo(center); press(); repeat(5) { moveBy(step) }; release() }
        }
        // The drag alone can move box 3 by at most 100 px, so its value passes 100 only if the
        // wheel moves it further, while the disabled box 2 must ignore the wheel.
        boxes[2].performMouseInput { moveTo(center); scroll(3f) }
        boxes[3].performMouseInput { moveTo(center); scroll(-3f) }
        rule.waitForIdle()
        kotlin.test.assertEquals(listOf(0, 0), listOf(states[0].value, states[2].value))
        kotlin.test.assertTrue(states[1].value > 0 && states[3].value > 100)
    }

    @Test
    fun aFlingOnAnEmptySnapListDoesNotThrow() {
        rule.setContent {
            val state = rememberLazyListState()
            val scope = rememberCoroutineScope()
            LazyRow(state = state) {}
            // The returned lambda is called inside the effect with a negative value on a LazyRow
            // that has no items. The test passes as long as nothing throws before idle.
            LaunchedEffect(Unit) { HorizontalSnapNextLambda(state, scope)(scope, -100f) }
        }
        rule.waitForIdle()
    }
}
