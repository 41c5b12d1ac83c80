/*
 * Prints log text to standard output and exception stack traces to standard error.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

class DefaultLogger : Logger {

    override fun log(log: String) {
        println(log)
    }

    override fun log(exception: Exception) {
        exception.printStackTrace()
    }

}
