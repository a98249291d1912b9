/*
 * Function object that returns null for every item, giving no content type.
 */
package lessons


object ModelSendDefaultContentType : Function1<Any?, Nothing?> {

    override fun invoke(item: Any?): Nothing? = null
}
