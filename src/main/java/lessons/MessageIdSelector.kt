/*
 * Stateless singleton function that maps a message to its integer id.
 */
package lessons

internal object MessageIdSelector : (ModelAddressApi.Message) -> Int {
    override fun invoke(message: ModelAddressApi.Message) = message.id
}
