/*
 * Returns the key computed by the key function for items[index].
 */
package lessons

class ModelSearchKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
