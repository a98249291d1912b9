/*
 * Wraps a user callback as a no-argument function bound to one user.
 */
package lessons

class UserListClick(private val onClick: (User) -> Unit, private val user: User) : () -> Unit {
    override fun invoke() {
        return onClick(user)
    }
}
