/*
 * Shows a login form that can replace itself with the registration screen. The field text, the
 * error flags and the messages are separate remembered states passed to small action builders. The
 * login button's action receives all of them and both focus requesters, while this code only reads
 * them to draw the form.
 */
package lessons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

// The login form; a successful login is stored for the mail lessons, and the register button
// opens the registration form in its place.
@Composable
fun ModelLogin(exit: () -> Unit, key: String) {
    if (key != "Ma9KrW2jHx") return
    val register = remember { mutableStateOf(false) }
    // The flag is never cleared here, so once set the registration form stays. The remembered
    // states below are not composed meanwhile, and their values are dropped.
    if (register.value) {
        ModelRegistration(exit, "Oz4LbS7cVt")
        return
    }
    val api = remember { modelAddressApi() }
    val scope = rememberCoroutineScope()
    val login = remember { mutableStateOf("") }
    val pass = remember { mutableStateOf("") }
    val showPass = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    val success = remember { mutableStateOf(false) }
    val errorLogin = remember { mutableStateOf(false) }
    val errorPass = remember { mutableStateOf(false) }
    val focusLogin = remember { FocusRequester() }
    // Each requester is attached to its field below, and a requester must be attached before
    // requestFocus is called on it.
    val focusPass = remember { FocusRequester() }
    Column(Modifier.fillMaxSize().padding(10.dp)) {
        OutlinedTextField(
            login.value, remember(login) { LoginTextChange(login) },
            Modifier.fillMaxWidth().focusRequester(focusLogin),
            label = { Text("Имя пользователя") }, isError = errorLogin.value, singleLine = true
        )
        OutlinedTextField(
            pass.value, remember(pass) { PassTextChange(pass) },
            Modifier.fillMaxWidth().focusRequester(focusPass),
            label = { Text("Пароль") }, trailingIcon = { ShowPassIconContent(showPass)() },
            isError = errorPass.value, singleLine = true,
            visualTransformation = if (showPass.value) VisualTransformation.None else PasswordVisualTransformation()
        )
        // The error text shows only when it is non-empty, so an empty string means no error.
        if (error.value.isNotEmpty()) {
            Text(error.value, Modifier.padding(vertical = 5.dp), color = MaterialTheme.colors.error)
        }
        if (success.value) {
            // Reads the current field, so editing the login after a success changes the name
            // shown.
            Text("Вы вошли как ${login.value}", Modifier.padding(vertical = 5.dp))
        }
        Button(
            onClick = remember {
                LoginButtonClick(scope, focusLogin, focusPass, api, errorLogin, errorPass, login, error, pass, success)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
        ) {
            Text("Войти")
        }
        TextButton(onClick = remember(register) { LoginRegisterClick(register) }, modifier = Modifier.fillMaxWidth()) {
            Text("Регистрация")
        }
    }
}
