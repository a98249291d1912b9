package lessons

/**
 * Key function that gives no key for any item.
 */
internal object ModelFriendsNullKey :
    Function1<Any?, Nothing?> {
    override fun invoke(item: Any?) = null
}
