/*
 * Holds a person's three name parts, position and photo string.
 */
package lessons

/**
 * As a data class, two instances are equal when all five fields match.
 */
data class User(
    val surName : String,
    val firstName : String,
    val lastName : String,
    val position : String,
    val photo: String
)
