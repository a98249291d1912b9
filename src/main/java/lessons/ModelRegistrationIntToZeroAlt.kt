/*
 * Returns 0 for any Int it gets; the fullHeight argument is never read.
 */
package lessons

object ModelRegistrationIntToZeroAlt : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = 0
}
