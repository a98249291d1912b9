/*
 * Returns the key function's result for the user at a list index.
 */
package lessons

internal class ModelSwipeItemKey(private val key: (User) -> Any, private val items: List<User>) {
    fun value(index: Int): Any = key(items[index])
}
