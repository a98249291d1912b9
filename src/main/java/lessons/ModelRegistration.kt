package lessons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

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

fun setError(error: MutableState<String>, value: String) {
    error.value = value
}

fun setSuccess(success: MutableState<Boolean>, value: Boolean) {
    success.value = value
}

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

@Composable
fun ModelRegistration(exit: () -> Unit, key: String) {
}
