/*
 * Composable toggle button with a build icon. Its checked state is read from showPass, and each
 * toggle goes through ModelRegistrationShowPassToggleIcon.
 */
package lessons

import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ModelRegistrationShowPassIcon(showPass : MutableState<Boolean>) {
    // remember is keyed on showPass, so the same callback instance is kept across recompositions
    // until a different state object is passed in.
    IconToggleButton(getShowPass(showPass),remember(showPass) { ModelRegistrationShowPassToggleIcon(showPass) }) {
        Icon(
            Icons.Outlined.Build,
            contentDescription = "Показать пароль"
        )
    }
}
