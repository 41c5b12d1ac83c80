/*
 * Builds a new random string generator on every call and returns a 32-character string from it.
 */
package com.melrinia.cashdesk.android.sberbank_sbp.beans

import org.apache.commons.text.RandomStringGenerator

object SberbankSbpUtils {

    fun generateUid() : String {
        val generator = RandomStringGenerator.Builder()
            .withinRange(charArrayOf(), charArrayOf(), charArrayOf('0', '9'))
            .build()
        return generator.generate(32)
    }
}
