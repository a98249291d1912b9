/*
 * Drives the registration and login lessons through the composed UI against the stub server. type
 * replaces a field's text and submit presses a button, then awaits the expected message. The rule
 * tests submit the form one fault at a time, so each message shows the next check that fails.
 */
package ui

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import lessons.Lessons
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class AccountTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * The label of the login field on both forms.
     */
    private val user = "Имя пользователя"

    /**
     * Replacement rather than appending lets the same field be retyped between submits.
     */
    private fun type(field: String, text: String) = rule.onNodeWithText(field).performTextReplacement(text)

    /**
     * Calls rule.await with the expected message after the click.
     */
    private fun submit(button: String, expected: String) {
        rule.onNodeWithText(button).performClick()
        rule.await(expected)
    }

    @Test
    fun registerThenLogIn() {
        StubServer.start()
        // nanoTime makes the login new on each run, so registration cannot hit the taken-login
        // error.
        val login = "reg" + System.nanoTime()
        rule.openLesson(Lessons.ApiRegister)
        type(user, login)
        type("Пароль", "abc123")
        type("Повторите пароль", "abc123")
        type("Фамилия", "Тестов")
        type("Имя", "Тест")
        submit("Зарегистрироваться", "$login зарегистрирован")
        rule.onNodeWithText("Готово").performClick()
        rule.onNodeWithText(Lessons.ApiLogin.title).performClick()
        type(user, login)
        type("Пароль", "abc123")
        submit("Войти", "Вы вошли как $login")
        // A successful login leaves the credentials in data.
        assertEquals(login to "abc123", data.lessonsLogin to data.lessonsPassword)
    }

    @Test
    fun registrationRules() {
        StubServer.start()
        rule.openLesson(Lessons.ApiRegister)
        val go = "Зарегистрироваться"
        submit(go, "Имя пользователя не может быть пустым")
        type(user, "Ivan")
        submit(go, "Допускаются только строчные")
        type(user, "petrov")
        type("Пароль", "abcdef")
        submit(go, "должен содержать буквы и цифры")
        type("Пароль", "abc12")
        submit(go, "менее 6 символов")
        type("Пароль", "123456")
        submit(go, "должен содержать буквы и цифры")
        type("Пароль", "abc123")
        type("Повторите пароль", "abc124")
        submit(go, "Пароли не совпадают")
        // shown: the repeat is not checked
        rule.onNodeWithContentDescription("Показать пароль").performClick()
        submit(go, "Введите фамилию")
        type("Фамилия", "Петров")
        submit(go, "Введите имя")
        type("Имя", "Пётр")
        // "petrov" already exists on the stub server, so the form passes every local check and is
        // refused by the server.
        submit(go, "уже зарегистрирован")
    }

    @Test
    fun loginRules() {
        StubServer.start()
        // The saved address is restored in finally, so later steps and tests reach the stub server
        // again.
        val api = System.getProperty("lessons.api")
        // Nothing is expected to answer on port 1 of the loopback address, so the request fails.
        System.setProperty("lessons.api", "http://127.0.0.1:1/")
        try {
            rule.openLesson(Lessons.ApiLogin)
            type(user, "petrov")
            type("Пароль", "sun2024day")
            submit("Войти", "сервер не отвечает")
        } finally {
            System.setProperty("lessons.api", api)
        }
        // Leaving and reopening the lesson gives an empty form.
        rule.onNodeWithContentDescription("Назад").performClick()
        rule.onNodeWithText(Lessons.ApiLogin.title).performClick()
        submit("Войти", "Имя пользователя не может быть пустым")
        type(user, "petrov_1")
        submit("Войти", "Допускаются только строчные")
        type(user, "petrov")
        type("Пароль", "sun20")
        submit("Войти", "менее 6 символов")
        type("Пароль", "sun2025day")
        // An existing login with the wrong password.
        submit("Войти", "Неверное имя пользователя или пароль")
        rule.onNodeWithText("Регистрация").performClick()
        rule.onNodeWithText("Зарегистрироваться").assertExists()
    }
}
