package lessons

/**
 * Maps a message to its id, giving each list row a stable key.
 */
internal object MessageIdSelector : (ModelAddressApi.Message) -> Int {
    override fun invoke(it: ModelAddressApi.Message) = it.id
}
