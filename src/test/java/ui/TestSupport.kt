package ui

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import lessons.Lessons
import stubs.startLessonsServer

/** Starts the stand-in server once per test run on a free port and points lessons.api at it. */
object StubServer {
    val server by lazy {
        startLessonsServer(0).also { System.setProperty("lessons.api", "http://127.0.0.1:${it.address.port}/") }
    }

    fun start() {
        // Reading the lazy value is what starts the server and sets the property.
        server
    }
}

/** Composes the program's shell and opens the lesson through the chapter list, as the user does. */
fun ComposeContentTestRule.openLesson(lesson: Lessons) {
    // setContent may be called only once per rule, so each test can open just one lesson.
    setContent { MaterialTheme { App() } }
    onNodeWithText(lesson.chapter.title).performClick()
    onNodeWithText(lesson.title).performClick()
    waitForIdle()
}

// A real time limit: this rule's waitUntil never gives up
fun ComposeContentTestRule.await(text: String, shown: Boolean = true) {
    val end = System.currentTimeMillis() + 10000
    while (onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() != shown) {
        // After 10 s this fails and names the awaited text; it polls every 20 ms.
        check(System.currentTimeMillis() < end) { "Не дождались: $text" }
        Thread.sleep(20)
    }
}
