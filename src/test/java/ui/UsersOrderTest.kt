/*
 * Compose UI tests for the ordering in the users lesson: sorting by surname, shuffling and
 * resetting, and moving rows by drag. assertOrder waits for idle and then requires the named rows'
 * tops to increase strictly in the given order. drag swipes a row down to 60 px below its bottom,
 * or up from its bottom to 60 px above its top, and each such drag is expected to move the row one
 * place.
 */
package ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import lessons.Lessons
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class UsersOrderTest {
    @get:Rule
    val rule = createComposeRule()

    private val lapina = "Лапина Клементина Максимовна"
    private val vlasov = "Власов Арон Владимирович"
    private val karmazina = "Кармазина Владислава Робертовна"
    private val vershinina = "Вершинина Роза Ярославовна"
    private val gerasimova = "Герасимова Клавдия Владимировна"

    private fun assertOrder(vararg names: String) {
        rule.waitForIdle()
        val tops = names.map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertTrue("$names: $tops", tops.zipWithNext().all { (a, b) -> a < b })
    }

    private fun drag(name: String, down: Boolean) = rule.onNodeWithText(name).performTouchInput {
        if (down) swipeDown(endY = bottom + 60f) else swipeUp(startY = bottom, endY = top - 60f)
    }

    @Test
    fun bySurnameSortsAndResetRestores() {
        rule.openLesson(Lessons.ListUsers)
        assertOrder(lapina, vlasov, karmazina)
        rule.onNodeWithText("По фамилии").performClick()
        // By surname, Вершинина comes first, then Власов and Герасимова.
        assertOrder(vershinina, vlasov, gerasimova)
        rule.onNodeWithText("Случайно").performClick()
        // The reset button may lie outside the visible area, so it is scrolled into view before
        // the click.
        rule.onNodeWithText("Сброс").performScrollTo().performClick()
        assertOrder(lapina, vlasov, karmazina)
    }

    @Test
    fun dragMovesOnePlaceAndStopsAtTheTop() {
        rule.openLesson(Lessons.ListUsers)
        rule.onNodeWithText("По фамилии").performClick()
        drag(vershinina, down = true)
        assertOrder(vlasov, vershinina, gerasimova)
        drag(gerasimova, down = false)
        assertOrder(vlasov, gerasimova, vershinina)
        // Власов is already first, so dragging it up must leave the order unchanged.
        drag(vlasov, down = false)
        assertOrder(vlasov, gerasimova, vershinina)
    }
}
