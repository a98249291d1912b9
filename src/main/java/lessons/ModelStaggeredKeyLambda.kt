/*
 * Key function that ignores the index and uses the item string itself as the key.
 */
package lessons

internal object ModelStaggeredKeyLambda: (Int, String) -> String {
    override fun invoke(index: Int, item: String) = item
}
