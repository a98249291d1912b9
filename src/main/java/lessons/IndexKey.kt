/*
 * Returns its Int argument unchanged, so index 3 yields 3.
 */
package lessons

internal object IndexKey : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
