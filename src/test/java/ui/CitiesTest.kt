/*
 * Checks the city lessons against the stub server. The first test checks that cities are drawn in
 * alphabetical order and that a city's checkbox toggles. The second test opens a region, checks
 * that only its cities show, and goes back to the region list.
 */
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

    @Test
    fun citiesAreSortedAndCanBeTicked() {
        StubServer.start()
        rule.openLesson(Lessons.ApiCities)
        rule.await("Анапа")
        val first = listOf("Анапа", "Армавир", "Асбест", "Балашиха", "Бердск")
        // Comparing the rows' top edges checks the order on screen rather than in the semantics
        // tree.
        val tops = first.map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
        // Takes the first toggleable node.
        val box = rule.onAllNodes(isToggleable())[0]
        box.assertIsOff().performClick()
        box.assertIsOn().performClick()
        box.assertIsOff()
    }

    @Test
    fun regionShowsItsCitiesAndGoesBack() {
        StubServer.start()
        rule.openLesson(Lessons.ApiRegionCities)
        rule.await("Московская обл")
        rule.onNodeWithText("Московская обл").performClick()
        rule.await("Балашиха")
        // Cities and regions outside the chosen region must be gone.
        rule.onNodeWithText("Гатчина").assertDoesNotExist()
        rule.onNodeWithText("Ленинградская обл").assertDoesNotExist()
        rule.onNodeWithContentDescription("Регионы").performClick()
        rule.await("Ленинградская обл")
        // Lets the region's rows finish leaving before checking that they are absent.
        rule.waitForIdle()
        rule.onNodeWithText("Балашиха").assertDoesNotExist()
    }
}
