/*
 * Raises only the value equal to next by one, so next=3 maps 3 to 4 and 2 stays 2.
 */
package lessons

import java.util.function.UnaryOperator

class IncrementIfEqual (private val next : Int) : UnaryOperator<Int> {
    override fun apply(n: Int) = if (n == next) n+1 else n
}
