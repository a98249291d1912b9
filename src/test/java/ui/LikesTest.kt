/*
 * Checks that voting on a movie moves the user's own vote. count reads a card's number and colour
 * straight from its text layout. Gray marks a count that does not hold the user's vote. The test
 * records the counts, likes, then dislikes, and checks each count and colour.
 */
package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import lessons.Lessons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class LikesTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun startServer() = StubServer.start()

    // The card's children: name, like button, likes, dislikes, dislike button
    private fun card(index: Int) = rule.onNodeWithText("Тихий шторм").onParent().onChildren()[index]

    /**
     * GetTextLayoutResult fills the list with the laid-out text. Its text is parsed as an Int and
     * paired with its style colour, so toInt throws if the text is not a number.
     */
    private fun SemanticsNodeInteraction.count() = fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult]
        .let { mutableListOf<TextLayoutResult>().also { list -> it.action?.invoke(list) }.first() }
        .let { it.layoutInput.text.text.toInt() to it.layoutInput.style.color }

    /**
     * Polls the card's child at index until its count equals value, for up to 5 seconds.
     */
    private fun waitFor(index: Int, value: Int) =
        rule.waitUntil(timeoutMillis = 5000) { card(index).count().first == value }

    @Test
    fun likeThenDislikeMovesTheOwnVote() {
        rule.openLesson(Lessons.ApiLikes)
        rule.waitUntil(timeoutMillis = 5000) { rule.onAllNodesWithText("Тихий шторм").fetchSemanticsNodes().isNotEmpty() }
        Thread.sleep(300) // the counts load after the list; nothing on the screen tells when
        rule.waitForIdle()
        // Baseline counts before voting.
        val (likes, _) = card(2).count()
        val (dislikes, _) = card(3).count()
        card(1).performClick()
        waitFor(2, likes + 1)
        // After a like, the likes count carries the vote colour and dislikes stay gray.
        assertNotEquals(Color.Gray, card(2).count().second)
        assertEquals(Color.Gray, card(3).count().second)
        card(4).performClick()
        waitFor(3, dislikes + 1)
        // After the dislike, the likes are back at their old count and gray again, so the vote has
        // moved rather than been added.
        assertEquals(likes to Color.Gray, card(2).count())
        assertNotEquals(Color.Gray, card(3).count().second)
    }
}
