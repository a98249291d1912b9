/*
 * Maps a list index to the content type computed from that item.
 */
package lessons

class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int) =
        contentType(
            items[index]
        )
}
