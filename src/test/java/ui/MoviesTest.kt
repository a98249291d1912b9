/*
 * Checks the movie lessons against the stub server. The genre test opens the genre chooser, picks
 * Drama, and checks that only Drama movies remain, newest first. The search test looks up a word
 * that matches titles and then one that matches nothing, expecting an empty result list. shown and
 * top let the waits and the order checks read the screen.
 */
package ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import lessons.Lessons
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class MoviesTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun startServer() = StubServer.start()

    /**
     * Unlike onNodeWithText, this returns false instead of failing when no node matches.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun choosingAGenreShowsItsMoviesNewestFirst() {
        rule.openLesson(Lessons.ApiGenres)
        rule.waitUntil(timeoutMillis = 5000) { shown("Отпуск в параллельном мире") && shown("Драма") }
        // The chooser's button is the first clickable sibling of the "Жанр: все" label.
        rule.onNodeWithText("Жанр: все").onParent().onChildren().filter(hasClickAction()).onFirst().performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Драма").assertIsDisplayed().performClick()
        rule.waitUntil(timeoutMillis = 5000) { shown("Тихий шторм") && !shown("Отпуск в параллельном мире") }
        rule.onNodeWithText("Жанр: Драма").assertExists()
        rule.waitForIdle()
        // The chosen genre's entry is no longer displayed after the pick.
        rule.onNodeWithText("Драма").assertIsNotDisplayed()
        rule.onNodeWithText("Звёздный почтальон").assertDoesNotExist()
        // Smaller top edges come first, so the newest movie is highest.
        assertTrue(top("Орбита ожидания") < top("Дом на краю карты"))
        assertTrue(top("Дом на краю карты") < top("Тихий шторм"))
    }

    @Test
    fun searchShowsMatchingMoviesAndNothingForAnUnknownWord() {
        rule.openLesson(Lessons.ApiSearch)
        val field = rule.onNode(hasSetTextAction())
        field.performTextInput("последний")
        rule.onNodeWithContentDescription("Найти").performClick()
        rule.waitUntil(timeoutMillis = 5000) { shown("Последний трамвай на Луну") && shown("Последний свидетель") }
        rule.onNodeWithText("Тихий шторм").assertDoesNotExist()
        field.performTextClearance()
        field.performTextInput("зебра")
        rule.onNodeWithContentDescription("Найти").performClick()
        // A word matching nothing leaves the result list without children.
        rule.waitUntil(timeoutMillis = 5000) {
            rule.onNode(hasScrollToIndexAction()).onChildren().fetchSemanticsNodes().isEmpty()
        }
    }
}
