/*
 * Compose UI tests for the user list lesson: swipes that remove a row or mark a friend, marks that
 * survive scrolling, and an edit dialog that saves or cancels. tinted decides whether a row is
 * marked by looking for the exact colour 0xFFFFEEFF anywhere in the row's captured image. Swipes
 * run between points 20 px inside the row's edges, so they cover the width without starting on the
 * border.
 */
package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import lessons.Lessons
import org.junit.Rule
import org.junit.Test
import kotlin.test.assertTrue

class UserListTest {
    @get:Rule
    val rule = createComposeRule()

    private fun tinted(name: String): Boolean {
        val pixels = rule.onNodeWithText(name).captureToImage().toPixelMap()
        // Every pixel is scanned, so even a thin tinted strip counts, but a shade that differs in
        // any channel does not.
        return (0 until pixels.height).any { y -> (0 until pixels.width).any { pixels[it, y] == Color(0xFFFFEEFF) } }
    }

    @Test
    fun swipeLeftRemovesAUserAndSwipeRightMarksAFriend() {
        rule.openLesson(Lessons.ListUserList)
        rule.onNodeWithText("Лапина Клементина Максимовна").performTouchInput { swipeLeft(right - 20, left + 20) }
        rule.onNodeWithText("Лапина Клементина Максимовна").assertDoesNotExist()
        val name = "Власов Арон Владимирович"
        // Checked before the swipe, so the tint found afterwards must come from it.
        assertTrue(!tinted(name))
        rule.onNodeWithText(name).performTouchInput { swipeRight(left + 20, right - 20) }
        rule.waitForIdle()
        assertTrue(tinted(name))
    }

    // The next swipe takes the row's focus, so the first row leaves the list when scrolled away
    @Test
    fun aFriendStaysMarkedWhenItsRowScrollsAwayAndBack() {
        rule.openLesson(Lessons.ListUserList)
        val name = "Лапина Клементина Максимовна"
        rule.onNodeWithText(name).performTouchInput { swipeRight(left + 20, right - 20) }
        rule.onNodeWithText("Власов Арон Владимирович").performTouchInput { swipeRight(left + 20, right - 20) }
        // Scrolls to indices 4, 8 and 12 to push the first row out of the list, then back to 0.
        // The mark must therefore outlast the row being composed again.
        for (index in listOf(4, 8, 12, 0)) rule.onNode(hasScrollToIndexAction()).performScrollToIndex(index)
        assertTrue(tinted(name))
    }

    @Test
    fun aSavedEditShowsInTheListAndCancelKeepsIt() {
        rule.openLesson(Lessons.ListUserList)
        rule.onNodeWithText("Власов Арон Владимирович").performClick()
        // The edit field is found by its current surname. Replacing it with Волков and saving must
        // rename the row.
        rule.onNode(hasSetTextAction() and hasText("Власов")).performTextReplacement("Волков")
        rule.onNodeWithText("Сохранить").performClick()
        rule.onNodeWithText("Волков Арон Владимирович").assertExists()
        rule.onNodeWithText("Волков Арон Владимирович").performClick()
        rule.onNode(hasSetTextAction() and hasText("Арон")).performTextReplacement("Борис")
        // The first name is changed to Борис and then cancelled. The row keeps Арон, and the
        // missing Сохранить button shows that the dialog has closed.
        rule.onNodeWithText("Отмена").performClick()
        rule.onNodeWithText("Волков Арон Владимирович").assertExists()
        rule.onNodeWithText("Сохранить").assertDoesNotExist()
    }
}
