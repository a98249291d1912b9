/*
 * Checks the registration fields in a fixed order and calls the API only if every check passes. A
 * failing check sets the shared error message, flags its field, moves focus there and returns, so
 * only the first problem is reported. The server reply then fills the error message and the
 * success flag.
 */
package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CancellationException

suspend fun modelRegistrationSubmit(focusLogin : FocusRequester, focusPass1 : FocusRequester, focusPass2 : FocusRequester, focusSurname : FocusRequester, focusFirstname : FocusRequester, api: ModelAddressApi, errorLogin : MutableState<Boolean>, errorPass1 : MutableState<Boolean>, errorPass2 : MutableState<Boolean>, errorSurname : MutableState<Boolean>, errorFirstname : MutableState<Boolean>, login : MutableState<String>, error : MutableState<String>, pass1 : MutableState<String>, showPass : MutableState<Boolean>, pass2 : MutableState<String>, surname : MutableState<String>, firstName : MutableState<String>, lastName : MutableState<String>, position : MutableState<String>, success : MutableState<Boolean>) {
    // All error flags are cleared first so that highlights from an earlier attempt don't stay on
    // fields that are now correct.
    setErrorLogin(errorLogin,false)
    setErrorPass1(errorPass1,false)
    setErrorPass2(errorPass2,false)
    setErrorSurname(errorSurname,false)
    setErrorFirstname(errorFirstname,false)
    if (
        getLogin(login)
            .isEmpty()
    ) {
        focusLogin.requestFocus()
        setError(error,"Имя пользователя не может быть пустым")
        setErrorLogin(errorLogin,true)
        return
    }
    if (
        getLogin(login)
            .any { it !in ('a'..'z') + ('0' .. '9') + '.' }
    ) {
        focusLogin.requestFocus()
        setError(error,"Допускаются только строчные латинские буквы, цифры и точки")
        setErrorLogin(errorLogin,true)
        return
    }
    // Length counts chars, so "abc12" (5) is rejected and "abc123" (6) goes on.
    if (getPass1(pass1).length < 6) {
        setErrorPass1(errorPass1,true)
        focusPass1.requestFocus()
        setError(error,"Пароль не может быть менее 6 символов")
        return
    }
    // isLetter accepts any Unicode letter, not only Latin ones, and "abcdef" still fails because
    // it has no digit.
    if (
        (
            getPass1(pass1).any { it.isLetter() }
        ) && (
            getPass1(pass1).any { it.isDigit() }
        )
    ) {
        //Все нормально
    } else {
        setErrorPass1(errorPass1,true)
        focusPass1.requestFocus()
        setError(error,"Пароль должен содержать буквы и цифры")
        return
    }
    // The confirmation is compared only while showPass is false; while the password is shown,
    // pass2 is ignored.
    if (!getShowPass(showPass)
    ) {
        if (getPass2(pass2) != getPass1(pass1)) {
            setErrorPass1(errorPass1,true)
            setErrorPass2(errorPass2,true)
            focusPass2.requestFocus()
            setError(error,"Пароли не совпадают")
            return
        }
    }
    if (getSurname(surname).isEmpty()) {
        focusSurname.requestFocus()
        setError(error,"Введите фамилию")
        setErrorSurname(errorSurname,true)
        return
    }
    if (getFirstName(firstName).isEmpty()) {
        focusFirstname.requestFocus()
        setError(error,"Введите имя")
        setErrorFirstname(errorFirstname,true)
        return
    }
//Здесь все в порядке, можно попробовать обратиться к серверу
    try {
        // lastName and position are sent without any check and may be empty.
        val result = api.register(
            ModelAddressApi.User(
                login = getLogin(login),
                password = getPass1(pass1),
                surname = getSurname(surname),
                firstname = getFirstName(firstName),
                lastname = getLastName(lastName),
                position = getPosition(position)
            )
        )
        // A null error becomes an empty string, which clears the message; success becomes true for
        // any positive value.
        setError(error,result.error ?: "")
        setSuccess(success,result.success > 0)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being caught below and
        // reported as a server failure.
        throw e
    } catch (_: Exception) {
        setError(error,"Кажется, сервер не отвечает \uD83D\uDE25")
    }
}
