/*
 * Stateless singleton callable; invoking it calls dismiss, which does nothing.
 */
package lessons

internal object ModelRegFormCancel : () -> Unit {
    fun dismiss() {}
    override fun invoke() = dismiss()
}
