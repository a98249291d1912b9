/*
 * Adapts a per-item content-type function to a lookup by position in a fixed list.
 */
package lessons

class ItemContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {

    override fun invoke(position: Int) = contentType(items[position])
}
