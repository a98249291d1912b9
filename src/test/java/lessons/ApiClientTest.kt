/*
 * Checks the account calls against the stub server through modelAddressApi. A login made unique
 * with nanoTime registers once with success 1. A second registration gets 0 and an error. Login
 * succeeds only with the matching password.
 */
package lessons

import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import ui.StubServer

class ApiClientTest {
    @Test
    fun aRegisteredUserLogsInAndTakenLoginsAndWrongPasswordsAreRefused() = runBlocking {
        StubServer.start()
        val api = modelAddressApi()
        val login = "client${System.nanoTime()}"
        val user = ModelAddressApi.User(login, "abc123", "Тестов", "Тест", "Тестович", "тестировщик")
        assertEquals(1, api.register(user).success)
        val taken = api.register(user)
        assertEquals(0, taken.success)
        assertNotNull(taken.error)
        assertEquals(1, api.login(login, "abc123").success)
        assertEquals(0, api.login(login, "abc124").success)
        // The user listing returns this login with an empty password field.
        assertEquals(listOf(""), api.users().filter { it.login == login }.map { it.password })
    }
}
