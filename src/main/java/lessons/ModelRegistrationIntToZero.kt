package lessons

/**
 * Maps every Int to 0, ignoring the argument.
 */
object ModelRegistrationIntToZero : (Int) -> Int {
    override fun invoke(p1: Int): Int = 0
}
