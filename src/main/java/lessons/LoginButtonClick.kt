/*
 * Serves as a no-argument click handler that runs a LoginSubmit inside a coroutine. The focus
 * requesters, API and mutable states it gets are the same shared objects handed to LoginSubmit.
 */
package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the login submission in the given scope.
internal class LoginButtonClick(
    private val scope: CoroutineScope,
    private val focusLogin: FocusRequester,
    private val focusPass: FocusRequester,
    private val api: ModelAddressApi,
    private val errorLogin: MutableState<Boolean>,
    private val errorPass: MutableState<Boolean>,
    private val login: MutableState<String>,
    private val error: MutableState<String>,
    private val pass: MutableState<String>,
    private val success: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Each click launches a new coroutine in the scope, so the submission ends or is cancelled
        // along with that scope.
        scope.launch {
            // Arguments are passed by position, so their order must match LoginSubmit's
            // parameters: login comes before error and pass.
            LoginSubmit(
                focusLogin,
                focusPass,
                api,
                errorLogin,
                errorPass,
                login,
                error,
                pass,
                success
            )()
        }
    }
}
