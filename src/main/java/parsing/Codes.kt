package parsing

/** This text as a numeric code, or null when it is not a whole number. */
fun String.toCodeOrNull(): Int? = trim().toIntOrNull()
