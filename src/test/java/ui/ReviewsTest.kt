/*
 * Opens the list lesson and taps the node with the text Власов. It checks that the second rave
 * text and the full author line appear, and that a tap on the text hides it again.
 */
package ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import lessons.Lessons
import lessons.rave
import org.junit.Rule
import org.junit.Test

class ReviewsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun openingAReviewShowsItsTextAndAuthorAndAClickClosesIt() {
        rule.openLesson(Lessons.ListRave)
        rule.onNodeWithText("Власов").performClick()
        rule.onNodeWithText(rave[1]).assertExists()
        rule.onNodeWithText("Арон Власов зам. директора").assertExists()
        rule.onNodeWithText(rave[1]).performClick()
        rule.onNodeWithText(rave[1]).assertDoesNotExist()
    }
}
