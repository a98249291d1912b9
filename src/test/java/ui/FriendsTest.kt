/*
 * Drives the friends lesson through swipe gestures and clicks. The first test swipes a row aside,
 * presses its unlabeled button, and checks that the section counts move and that the section
 * headers hide and show their rows. The second test composes one ModelSwipeItemContent row alone,
 * so the card's offset after a swipe can be measured exactly.
 */
package ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import lessons.Lessons
import lessons.ModelSwipeItemContent
import lessons.users
import org.junit.Rule
import org.junit.Test
import kotlin.test.assertEquals

class FriendsTest {
    @get:Rule
    val rule = createComposeRule()

    // The coworker rows' buttons have no label: the add and remove buttons of the rows, in order
    private val rowButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        /**
         * The tests rely on the unlabeled row buttons being the only buttons without a content
         * description.
         */
        SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

    @Test
    fun addingAndRemovingCoworkersAndHidingSections() {
        rule.openLesson(Lessons.ExtFriends)
        // Swiping right uncovers the row's button.
        rule.onNodeWithText("Лапина Клементина").performTouchInput { swipeRight() }
        rule.onAllNodes(rowButton)[0].performClick()
        rule.onNodeWithText("Друзья (1)").assertExists()
        rule.onNodeWithText("Сотрудники (15)").assertExists()
        // A friend's row shows the first name only.
        rule.onNodeWithText("Клементина").assertExists()
        rule.onNodeWithText("Лапина Клементина").assertDoesNotExist()

        // Swiping left uncovers this row's button, found here as the second unlabeled one;
        // removing it lowers the coworker count from 15 to 14.
        rule.onNodeWithText("Власов Арон").performTouchInput { swipeLeft() }
        rule.onAllNodes(rowButton)[1].performClick()
        rule.onNodeWithText("Сотрудники (14)").assertExists()
        rule.onNodeWithText("Власов Арон").assertDoesNotExist()
        rule.onNodeWithText("Друзья (1)").assertExists()

        // Clicking a section header hides its rows, and a second click shows them again.
        rule.onNodeWithText("Друзья (1)").performClick()
        rule.onNodeWithText("Клементина").assertDoesNotExist()
        rule.onNodeWithText("Сотрудники (14)").performClick()
        rule.onNodeWithText("Кармазина Владислава").assertDoesNotExist()
        rule.onNodeWithText("Друзья (1)").performClick()
        rule.onNodeWithText("Клементина").assertExists()
    }

    // The row's button has no content, so it is found by its place: it stays at the start as the card moves
    @Test
    fun aRowSwipedAsideLeavesItsButtonUncovered() {
        // This row has anchors 0 and 150 only, so a right swipe settles at 150.
        rule.setContent {
            val scope = rememberCoroutineScope()
            val row = ModelSwipeItemContent(users, mapOf(0f to 0, 150f to 1), scope, mutableStateListOf())
            LazyColumn { item { with(row) { Content(0) } } }
        }
        val card = rule.onNodeWithText("Лапина Клементина")
        val button = rule.onNode(rowButton).fetchSemanticsNode().positionInRoot
        val left = card.fetchSemanticsNode().boundsInRoot.left
        card.performTouchInput { swipeRight() }
        rule.waitForIdle()
        // The card moves by exactly the 150 anchor.
        assertEquals(left + 150f, card.fetchSemanticsNode().boundsInRoot.left)
        // The button keeps its place, so the moved card uncovers it.
        assertEquals(button, rule.onNode(rowButton).fetchSemanticsNode().positionInRoot)
    }
}
