/*
 * Sorts movies by release_date, latest first, because compareValues gets its arguments swapped.
 */
package lessons

class ReleaseDateComparator : Comparator<ModelAddressApi.Movie> {
  override fun compare(a: ModelAddressApi.Movie, b: ModelAddressApi.Movie): Int =
    compareValues(b.release_date, a.release_date)
}
