/*
 * Orders pairs by their nullable first Int alone, nulls before any number.
 */
package lessons

import kotlin.comparisons.compareValues

class ModelItemsOrderComparator<T> : Comparator<Pair<Int?, T>> {
    override fun compare(
        a: Pair<Int?, T>,
        b: Pair<Int?, T>
    ): Int {
        return compareValues(a.first, b.first)
    }
}
