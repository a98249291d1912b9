/*
 * Runs the mail lessons end to end against the stub server, and drives the delete and send
 * functions directly on their error paths. newUser registers a fresh account through the API.
 * openAs stores credentials in data, then leaves and reopens a lesson under those credentials.
 * openAs needs a lesson from the same chapter to be open already, because Back returns to that
 * chapter's list.
 */
package ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import kotlinx.coroutines.runBlocking
import lessons.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class MailTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Registers with password abc123 and returns the nanoTime-based login.
     */
    private fun newUser(): String {
        val login = "mail" + System.nanoTime()
        runBlocking { modelAddressApi().register(ModelAddressApi.User(login, "abc123", "Почтов", "Пётр", "", "")) }
        return login
    }

    private fun openAs(lesson: Lessons, login: String, password: String) {
        data.lessonsLogin = login
        data.lessonsPassword = password
        rule.onNodeWithContentDescription("Назад").performClick()
        // performScrollTo brings the lesson's row into view before clicking it.
        rule.onNodeWithText(lesson.title).performScrollTo().performClick()
    }

    @Test
    fun sendReadAndDelete() {
        StubServer.start()
        val to = newUser()
        val title = "Тема " + System.nanoTime()
        // Opening any lesson of the chapter first gives openAs a list to return to.
        rule.openLesson(Lessons.ApiRegister)
        openAs(Lessons.ApiSend, newUser(), "abc123")
        rule.onNodeWithContentDescription("Получатели").performClick()
        rule.await("petrov@mail.example")
        rule.onNodeWithText("petrov@mail.example").performClick()
        // Recipient rows are scrolled to by their login key.
        rule.onNode(hasScrollToKeyAction()).performScrollToKey(to)
        rule.onNodeWithText("$to@mail.example").performClick()
        // The recipients line shows each chosen address, the new one with its name.
        rule.onNodeWithText("<petrov@mail.example>; Почтов Пётр  <$to@", substring = true).assertExists()
        rule.onNodeWithText("Тема").performTextInput(title)
        rule.onNodeWithText("Текст").performTextInput("Привет")
        rule.onNodeWithText("Отправить").performClick()
        rule.await("Письмо отправлено")

        openAs(Lessons.ApiInbox, "petrov", "sun2024day")
        rule.await("Отчёт за квартал")
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(title))
        rule.onNodeWithText(title).performClick()
        rule.onNodeWithText("Привет").assertExists()
        rule.onNodeWithContentDescription("Предыдущее").performClick()
        // Moving to the previous message hides the sent one, and Next brings it back.
        rule.await(title, false)
        rule.onNodeWithContentDescription("Следующее").performClick()
        rule.await(title)
        rule.onNodeWithContentDescription("К списку").performClick()
        rule.onNodeWithText("Отчёт за квартал").assertExists()

        // The recipient deletes the message from their own box.
        openAs(Lessons.ApiDelete, to, "abc123")
        rule.await(title)
        rule.onNodeWithContentDescription("Удалить").performClick()
        rule.await(title, false)
    }

    @Test
    fun deleteAndSendErrorPaths() {
        StubServer.start()
        data.lessonsLogin = "petrov"
        data.lessonsPassword = "wrong1"
        val message = ModelAddressApi.Message(1, "", "t", "", "", "")
        val messages = mutableStateOf(mutableStateListOf(message))
        val to = mutableStateListOf(ModelAddressApi.User("ivanova", "", "", "", "", ""))
        val sent = mutableStateOf(false)
        var exits = 0
        val api = System.getProperty("lessons.api")
        // The property is read when the client is made, so this client keeps the dead address
        // after the property is restored.
        System.setProperty("lessons.api", "http://127.0.0.1:1/")
        val down = modelAddressApi()
        System.setProperty("lessons.api", api)
        // refused: nothing changes; not answering: exit
        for (client in listOf(modelAddressApi(), down)) runBlocking {
            deleteMessage(client, message, { exits++ }, messages)
            sendModelMessage(client, to, { exits++ }, mutableStateOf("t"), mutableStateOf("m"), sent)
        }
        assertEquals(listOf(message), messages.value.toList())
        assertEquals(false to 2, sent.value to exits)
    }
}
