/*
 * Adapts a per-item key function into a per-index key lookup.
 */
package lessons

internal class ModelFriendsKeyOf(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
