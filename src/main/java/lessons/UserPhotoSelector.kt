package lessons

/**
 * Возвращает фото пользователя.
 */
object UserPhotoSelector : (User) -> Any {
    /**
     * Returns the photo field untyped, so callers must cast it.
     */
    override fun invoke(user: User): Any = user.photo
}
