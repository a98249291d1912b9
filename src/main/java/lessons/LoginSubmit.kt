/*
 * Checks the login form and, if it is valid, sends the credentials to the API, writing every
 * outcome into the shared Compose states. The checks run in a fixed order: empty login, login
 * characters, then password length. The first one that fails focuses its field, sets the message
 * and stops. When the server reports success, the login and password are copied into data.
 */
package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CancellationException

internal class LoginSubmit(
    private val focusLogin: FocusRequester,
    private val focusPass: FocusRequester,
    private val api : ModelAddressApi,
    private val errorLogin: MutableState<Boolean>,
    private val errorPass: MutableState<Boolean>,
    private val login: MutableState<String>,
    private val error: MutableState<String>,
    private val pass: MutableState<String>,
    private val success: MutableState<Boolean>
) {
  suspend operator fun invoke() {
    // Clears both flags first, so a field that is now correct stops being marked.
    errorLogin.value = false
    errorPass.value = false
    // проверим имя пользователя
    if (login.value.isEmpty()){
      focusLogin.requestFocus()
      error.value = "Имя пользователя не может быть пустым"
      errorLogin.value = true
      return
    }
    // проверим символы имени пользователя
    val all = (('a'..'z') + ('0'..'9') + '.')
    // For example, "ivan.1" passes but "Ivan" fails because uppercase letters are not in the set.
    if (!login.value.all { it in all }){
      focusLogin.requestFocus()
      error.value = "Допускаются только строчные латинские буквы, цифры и точки"
      errorLogin.value = true
      return
    }
    // проверим пароль
    if (pass.value.isEmpty() || pass.value.length < 6){
      errorPass.value = true
      focusPass.requestFocus()
      error.value = "Пароль не может быть менее 6 символов"
      return
    }
    // отправим проверочный запрос
    try {
      val answer = api.login(login.value, pass.value)
      // Any server error marks both fields, since the server does not say which one was wrong.
      error.value = answer.error ?: ""
      errorLogin.value = answer.error != null
      errorPass.value = answer.error != null
      success.value = answer.success > 0
      if (success.value) {
        data.lessonsLogin = login.value
        data.lessonsPassword = pass.value
      }
    } catch (e: CancellationException) {
      throw e
    } catch (x: Exception) {
      // On other failures, success keeps its previous value.
      error.value = "Кажется, сервер не отвечает 😥"
      return
    }
  }
}
