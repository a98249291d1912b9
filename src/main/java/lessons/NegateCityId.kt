/*
 * Flips an id's sign, e.g. 5 becomes -5, while Int.MIN_VALUE overflows unchanged.
 */
package lessons

internal object NegateCityId : (Int) -> Int {

    override fun invoke(id: Int) = -id
}
