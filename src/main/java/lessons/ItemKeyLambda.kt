/*
 * Adapts a per-item key function to a lookup by position; out-of-range positions throw.
 */
package lessons

class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {

    override fun invoke(position: Int) = key(items[position])
}
