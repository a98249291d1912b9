/*
 * Function object that returns a user's photo, widened to type Any.
 */
package lessons

object UserPhoto : (User) -> Any{
        override fun invoke(user: User): Any {

        return user.photo
    }
}
