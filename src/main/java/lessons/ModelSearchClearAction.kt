/*
 * Clear action for a search field: it empties both the search and text states, then requests focus
 * on the given FocusRequester.
 */
package lessons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class ModelSearchClearAction(private val focus : FocusRequester,private val search : MutableState<String>,private val text : MutableState<String>) : () -> Unit {
    override fun invoke() {
        modelSearchSetSearch(search,"")
        modelSearchSetText(text,"")
        focus.requestFocus()
    }
}
