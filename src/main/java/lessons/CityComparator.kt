package lessons

import kotlin.comparisons.compareValues

internal class CityComparator : Comparator<ModelAddressApi.City> {
    /**
     * Orders cities by name; null city names sort first.
     */
    override fun compare(a: ModelAddressApi.City, b: ModelAddressApi.City): Int =
        compareValues(a.city, b.city)
}
