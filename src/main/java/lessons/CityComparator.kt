package lessons

import kotlin.comparisons.compareValues

internal class CityComparator<T> : Comparator<T> {
    /**
     * Throws ClassCastException unless both arguments are ModelAddressApi.City; null city names
     * sort first.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((a as ModelAddressApi.City).city, (b as ModelAddressApi.City).city)
}
