/*
 * Keeps a reference to User's photo property, visible only here.
 */
package lessons

private val modelSwipesPhoto = User::photo
