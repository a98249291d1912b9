/*
 * Maps a user to a mail address: the login plus a fixed domain.
 */
package lessons

internal object ModelSendRecipientAddress : (ModelAddressApi.User) -> CharSequence {

    override fun invoke(user: ModelAddressApi.User) = "${user.login}@mail.example"

}
