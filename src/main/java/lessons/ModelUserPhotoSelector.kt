/*
 * Maps a user to its photo property, returned as Any.
 */
package lessons

object ModelUserPhotoSelector : (User) -> Any {
    override fun invoke(user: User) =
        user.photo
}
