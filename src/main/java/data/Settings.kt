package data

/** The login and password that ApiLogin stored; the mail lessons use them in the same run. */
var lessonsLogin = ""
/**
 * These stay empty until something sets them; inbox and delete send them exactly as they are.
 */
var lessonsPassword = ""

/** The name of the person at the computer. */
fun getUserName(): String = System.getProperty("user.name") ?: ""
