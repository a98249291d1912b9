/*
 * Content-type function that gives null for every item, ignoring its argument.
 */
package lessons

object NoContentType : (Any?) -> Any? {

    override fun invoke(item: Any?) = null
}
