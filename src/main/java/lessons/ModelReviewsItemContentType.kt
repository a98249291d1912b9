package lessons

class ModelReviewsItemContentType(
    private val items: List<User>
) : (Int) -> Any? {
    // Review items get no content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an index outside items, even though
        // null is returned.
        items[index]
        // A single null type lets the grid reuse any item's slot for another.
        return null
    }
}
