/*
 * A registration form with login, password and repeated password, surname, first name, patronymic
 * and position, each held in its own remembered state. The button launches modelRegistrationSubmit
 * in the composition's coroutine scope and passes it every value, error flag and focus requester.
 * The error flags mark the matching fields, a non-empty error text slides in under the form, and
 * success opens a dialog. The plain getters and setters at the top let those states be read and
 * written through ordinary functions.
 */
package lessons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ui.verticalScroll

/**
 * Each getter and setter below only reads or writes the given state's value with no checks; a
 * write recomposes whatever reads that state.
 */
fun getLogin(login: MutableState<String>): String {
    return login.value
}

fun getPass1(pass1: MutableState<String>): String {
    return pass1.value
}

fun getPass2(pass2: MutableState<String>): String {
    return pass2.value
}

fun setPass2(pass2: MutableState<String>, value: String) {
    pass2.value = value
}

/**
 * True shows the passwords unmasked and also removes the repeat-password field from the form.
 */
fun getShowPass(showPass: MutableState<Boolean>): Boolean {
    return showPass.value
}

fun setShowPass(showPass: MutableState<Boolean>, value: Boolean) {
    showPass.value = value
}

fun getSurname(surname: MutableState<String>): String {
    return surname.value
}

fun getFirstName(firstName: MutableState<String>): String {
    return firstName.value
}

fun getLastName(lastName: MutableState<String>): String {
    return lastName.value
}

fun getPosition(position: MutableState<String>): String {
    return position.value
}

/**
 * A non-empty text makes the message appear under the fields; an empty text hides it again.
 */
fun setError(error: MutableState<String>, value: String) {
    error.value = value
}

/**
 * True opens the confirmation dialog, whose button leaves through exit.
 */
fun setSuccess(success: MutableState<Boolean>, value: Boolean) {
    success.value = value
}

/**
 * Each error flag below sets isError on its matching field.
 */
fun setErrorLogin(errorLogin: MutableState<Boolean>, value: Boolean) {
    errorLogin.value = value
}

fun setErrorPass1(errorPass1: MutableState<Boolean>, value: Boolean) {
    errorPass1.value = value
}

fun setErrorPass2(errorPass2: MutableState<Boolean>, value: Boolean) {
    errorPass2.value = value
}

fun setErrorSurname(errorSurname: MutableState<Boolean>, value: Boolean) {
    errorSurname.value = value
}

fun setErrorFirstname(errorFirstname: MutableState<Boolean>, value: Boolean) {
    errorFirstname.value = value
}

// The registration form; a successful submit shows a dialog whose button leaves the lesson.
@Composable
fun ModelRegistration(exit: () -> Unit, key: String) {
    // Returns before any state is created, so a mismatched key composes nothing.
    if (key != "Oz4LbS7cVt") return
    val api = remember { modelAddressApi() }
    val scope = rememberCoroutineScope()
    val login = remember { mutableStateOf("") }
    val pass1 = remember { mutableStateOf("") }
    val pass2 = remember { mutableStateOf("") }
    // Handed to ModelRegistrationShowPassIcon; it decides both the masking and whether the repeat
    // field exists.
    val showPass = remember { mutableStateOf(false) }
    val surname = remember { mutableStateOf("") }
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val position = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val success = remember { mutableStateOf(false) }
    val errorLogin = remember { mutableStateOf(false) }
    val errorPass1 = remember { mutableStateOf(false) }
    val errorPass2 = remember { mutableStateOf(false) }
    val errorSurname = remember { mutableStateOf(false) }
    val errorFirstname = remember { mutableStateOf(false) }
    // Only the five fields that have error flags get a focus requester; patronymic and position
    // have neither.
    val focusLogin = remember { FocusRequester() }
    val focusPass1 = remember { FocusRequester() }
    val focusPass2 = remember { FocusRequester() }
    val focusSurname = remember { FocusRequester() }
    val focusFirstname = remember { FocusRequester() }
    // Recomputed on every recomposition and shared by both password fields, so they switch between
    // masked and unmasked together.
    val hidden = if (showPass.value) VisualTransformation.None else PasswordVisualTransformation()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(10.dp)) {
        OutlinedTextField(
            login.value, { login.value = it }, Modifier.fillMaxWidth().focusRequester(focusLogin),
            label = { Text("Имя пользователя") }, isError = errorLogin.value, singleLine = true
        )
        OutlinedTextField(
            pass1.value, { pass1.value = it }, Modifier.fillMaxWidth().focusRequester(focusPass1),
            label = { Text("Пароль") }, trailingIcon = { ModelRegistrationShowPassIcon(showPass) },
            isError = errorPass1.value, visualTransformation = hidden, singleLine = true
        )
        // While the passwords are shown the repeat field is not composed, but pass2 keeps whatever
        // was typed into it earlier.
        if (!showPass.value) {
            OutlinedTextField(
                pass2.value, remember(pass2) { ModelRegistrationPass2Change(pass2) },
                Modifier.fillMaxWidth().focusRequester(focusPass2),
                label = { Text("Повторите пароль") }, isError = errorPass2.value,
                visualTransformation = hidden, singleLine = true
            )
        }
        OutlinedTextField(
            surname.value, { surname.value = it }, Modifier.fillMaxWidth().focusRequester(focusSurname),
            label = { Text("Фамилия") }, isError = errorSurname.value, singleLine = true
        )
        OutlinedTextField(
            firstName.value, { firstName.value = it }, Modifier.fillMaxWidth().focusRequester(focusFirstname),
            label = { Text("Имя") }, isError = errorFirstname.value, singleLine = true
        )
        OutlinedTextField(
            lastName.value, { lastName.value = it }, Modifier.fillMaxWidth(),
            label = { Text("Отчество") }, singleLine = true
        )
        OutlinedTextField(
            position.value, { position.value = it }, Modifier.fillMaxWidth(),
            label = { Text("Должность") }, singleLine = true
        )
        // Shown whenever the error text is non-empty; it expands in and shrinks out vertically.
        AnimatedVisibility(
            error.value.isNotEmpty(),
            enter = expandVertically(initialHeight = ModelRegistrationIntToZero),
            exit = shrinkVertically(targetHeight = ModelRegistrationIntToZeroAlt)
        ) {
            Text(error.value, Modifier.padding(vertical = 5.dp), color = MaterialTheme.colors.error)
        }
        Button(
            onClick = {
                scope.launch {
                    // All arguments are positional and many share a type, so reordering them would
                    // swap states without a compile error.
                    modelRegistrationSubmit(
                        focusLogin, focusPass1, focusPass2, focusSurname, focusFirstname, api,
                        errorLogin, errorPass1, errorPass2, errorSurname, errorFirstname, login, error,
                        pass1, showPass, pass2, surname, firstName, lastName, position, success
                    )
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
        ) {
            Text("Зарегистрироваться")
        }
    }
    // The dialog reads login at display time. Dismissing it runs ModelRegFormCancel, and only the
    // confirm button calls exit.
    if (success.value) {
        AlertDialog(
            onDismissRequest = ModelRegFormCancel,
            text = { Text("Пользователь ${login.value} зарегистрирован") },
            confirmButton = { Button(onClick = exit) { Text("Готово") } }
        )
    }
}
