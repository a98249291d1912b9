/*
 * Text callback that discards every string passed to it, doing nothing.
 */
package lessons

internal object ModelSendIgnoredInput : (String) -> Unit {
    override fun invoke(text: String) {
        // ignored
    }
}
