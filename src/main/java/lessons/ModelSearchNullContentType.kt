/*
 * Content-type function that ignores its item and always returns null.
 */
package lessons

object ModelSearchNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
