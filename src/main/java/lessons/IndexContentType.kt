/*
 * Returns the given index unchanged, as a reusable (Int) -> Int object.
 */
package lessons

internal object IndexContentType : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
