package lessons

/**
 * Content type function that gives no type for any item, so all items share one.
 */
internal object ModelFriendsNullContentType :
    Function1<Any?, Nothing?> {
    /**
     * Returning null for every item puts all of them in one reuse pool.
     */
    override fun invoke(item: Any?) = null
}
