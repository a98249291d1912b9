/*
 * Adapts an item content-type function into a per-index lookup for lazy lists.
 */
package lessons

internal class ModelFriendsContentTypeOf(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
