package ui

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import lessons.Lessons
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class CitiesTest {
    @get:Rule
    val rule = createComposeRule()

    private fun waitFor(text: String) =
        rule.waitUntil(timeoutMillis = 5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun citiesAreSortedAndCanBeTicked() {
        StubServer.start()
        rule.openLesson(Lessons.ApiCities)
        waitFor("Анапа")
        val first = listOf("Анапа", "Армавир", "Асбест", "Балашиха", "Бердск")
        val tops = first.map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
        val box = rule.onAllNodes(isToggleable())[0]
        box.assertIsOff().performClick()
        box.assertIsOn().performClick()
        box.assertIsOff()
    }

    @Test
    fun regionShowsItsCitiesAndGoesBack() {
        StubServer.start()
        rule.openLesson(Lessons.ApiRegionCities)
        waitFor("Московская обл")
        rule.onNodeWithText("Московская обл").performClick()
        waitFor("Балашиха")
        rule.onNodeWithText("Гатчина").assertDoesNotExist()
        rule.onNodeWithText("Ленинградская обл").assertDoesNotExist()
        rule.onNodeWithContentDescription("Регионы").performClick()
        waitFor("Ленинградская обл")
        rule.waitForIdle()
        rule.onNodeWithText("Балашиха").assertDoesNotExist()
    }
}
