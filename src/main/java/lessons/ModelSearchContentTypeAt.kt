/*
 * Returns the content-type function's result for the item at the given index.
 */
package lessons

class ModelSearchContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
