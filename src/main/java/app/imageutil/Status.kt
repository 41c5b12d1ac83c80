/*
 * Holds an integer code and formats it as "Status: <code>" without a locale.
 */
package app.imageutil

import java.util.Locale

class Status internal constructor(private val code: Int) {
    override fun toString(): String {
        return String.format(null as Locale?, "Status: %d", code)
    }
}
