/*
 * Lowers only the value equal to next by one, so next=3 maps 3 to 2 and 4 stays 4.
 */
package lessons

import java.util.function.UnaryOperator

class DecrementIfEqual (private val next : Int): UnaryOperator<Int> {
    override fun apply(n: Int) = if (n == next) n-1 else n
}
