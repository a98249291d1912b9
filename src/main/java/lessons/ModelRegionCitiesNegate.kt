/*
 * Negates the index, so 3 yields -3; Int.MIN_VALUE overflows to itself.
 */
package lessons

internal object ModelRegionCitiesNegate : (Int) -> Int {
    override fun invoke(index: Int): Int = -index
}
