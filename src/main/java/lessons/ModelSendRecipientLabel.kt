/*
 * Builds a display label: the user's three names, then their bracketed address.
 */
package lessons

internal object ModelSendRecipientLabel : (ModelAddressApi.User) -> CharSequence {

    override fun invoke(user: ModelAddressApi.User) =
        "${user.surname} ${user.firstname} ${user.lastname} <${user.login}@mail.example>"

}
