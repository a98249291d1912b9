/*
 * Compose UI tests for the staggered grid lesson of rave messages. menu taps a message, picks an
 * action from its menu and waits for idle. background reads the pixel at mid-width, four rows
 * down, of a message's captured image as its card colour. The tests cover authors shown with
 * messages, recolouring and re-authoring a card, and deletion down to a floor of three messages.
 */
package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import lessons.Lessons
import lessons.rave
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class StaggeredTest {
    @get:Rule
    val rule = createComposeRule()

    private fun menu(message: String, action: String) {
        rule.onNodeWithText(message).performClick()
        rule.onNodeWithText(action).performClick()
        rule.waitForIdle()
    }

    private fun background(message: String) = rule.onNodeWithText(message).captureToImage().toPixelMap().let { it[it.width / 2, 4] }

    @Test
    fun gridShowsMessagesWithAuthors() {
        rule.openLesson(Lessons.ListVGrid)
        rule.onNodeWithText(rave[0]).assert(hasText("Клементина"))
        rule.onNodeWithText(rave[1]).assert(hasText("Арон"))
    }

    @Test
    fun newColourAndAuthorTakeEffect() {
        rule.openLesson(Lessons.ListVGrid)
        menu(rave[0], "Изменить цвет")
        val sliders = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        // Sets the first three sliders found to 1, 0 and 0; the check below expects this to give
        // exactly Color.Red.
        listOf(1f, 0f, 0f).forEachIndexed { i, v ->
            sliders[i].performSemanticsAction(SemanticsActions.SetProgress) { it(v) }
        }
        rule.onNodeWithText("Готово").performClick()
        rule.waitForIdle()
        assertEquals(Color.Red, background(rave[0]))
        menu(rave[0], "Изменить автора")
        rule.onNodeWithText("Власов Арон").performClick()
        rule.onNodeWithText(rave[0]).assert(hasText("Арон"))
    }

    @Test
    fun removeKeepsTheOthersAndStopsAtThree() {
        rule.openLesson(Lessons.ListVGrid)
        // The second card's colour is read before the deletion, so the later check shows that
        // removing a card does not shift colours onto the others.
        val colour = background(rave[1])
        menu(rave[0], "Удалить")
        rule.onNodeWithText(rave[0]).assertDoesNotExist()
        rule.onNodeWithText(rave[1]).assert(hasText("Арон"))
        assertEquals(colour, background(rave[1]))
        // Tries to delete rave[1] through rave[27]. The checks expect rave[26] to be gone but
        // rave[27], rave[28] and rave[29] to be still shown, so the last attempt must be refused
        // once three messages are left.
        for (i in 1..27) menu(rave[i], "Удалить")
        rule.onNodeWithText(rave[26]).assertDoesNotExist()
        (27..29).forEach { rule.onNodeWithText(rave[it]).assertExists() }
    }
}
