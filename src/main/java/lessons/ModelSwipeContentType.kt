/*
 * Returns the content type function's result for the user at a list index.
 */
package lessons

internal class ModelSwipeContentType(private val contentType: (User) -> Any?, private val items: List<User>) {
    fun value(index: Int): Any? = contentType(items[index])
}
