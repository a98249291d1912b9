/*
 * Compose UI tests for the two price lessons, run against the local lessons server that
 * StubServer.start() launches once per run. Each test opens its lesson through openLesson and then
 * calls await, which polls for up to ten seconds until the oil-change price appears, because the
 * prices come over the network. The first test covers search and clear, and the second covers the
 * numbered page buttons.
 */
package ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import lessons.Lessons
import org.junit.Rule
import org.junit.Test

class PricesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun submittedSearchNarrowsPricesAndClearRestoresThem() {
        StubServer.start()
        rule.openLesson(Lessons.ApiSearchPrice)
        rule.await("Замена масла в двигателе")
        rule.onNode(hasSetTextAction()).performTextInput("мойка")
        // Typing alone must not filter: the oil change is still listed until the search button is
        // pressed.
        rule.onNodeWithText("Замена масла в двигателе").assertExists()
        rule.onNodeWithContentDescription("Найти").performClick()
        rule.onNodeWithText("Мойка кузова").assertExists()
        rule.onNodeWithText("Мойка двигателя").assertExists()
        rule.onNodeWithText("Замена масла в двигателе").assertDoesNotExist()
        rule.onNodeWithContentDescription("Очистить").performClick()
        rule.onNodeWithText("мойка").assertDoesNotExist()
        rule.onNodeWithText("Замена масла в двигателе").assertExists()
    }

    @Test
    fun pageButtonsSwitchPagesAndTheLastHoldsTheRest() {
        StubServer.start()
        rule.openLesson(Lessons.ApiNumberPages)
        rule.await("Замена масла в двигателе")
        rule.onNodeWithText("1").assertIsNotEnabled()
        rule.onNodeWithText("Полировка кузова").assertDoesNotExist()
        // performClick returns the same node, so the chained check proves that the button of the
        // page now shown is disabled, as button 1 was at the start.
        rule.onNodeWithText("2").performClick().assertIsNotEnabled()
        rule.onNodeWithText("Полировка кузова").assertExists()
        rule.onNodeWithText("Замена масла в двигателе").assertDoesNotExist()
        rule.onNodeWithText("3").performClick()
        // Counts the nodes whose text contains the rouble sign: three on page 3 means the last
        // page holds only the remaining prices.
        rule.onAllNodesWithText("₽", substring = true).assertCountEquals(3)
        rule.onNodeWithText("Аккумулятор 60 А·ч").assertExists()
    }
}
