/*
 * A function of a full width that ignores the width and always returns -720.
 */
package lessons

object UserListSwipeEnd : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int {
        return -720
    }
}
