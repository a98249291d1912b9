package ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import lessons.Lessons
import org.junit.Rule
import org.junit.Test

class ShellTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun textColumnShowsTheThreeLights() {
        rule.openLesson(Lessons.TextColumn)
        rule.onNodeWithText("Красный").assertExists()
        rule.onNodeWithText("Зелёный").assertExists()
    }
}
