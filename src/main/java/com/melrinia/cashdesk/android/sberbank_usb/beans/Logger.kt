/*
 * Receiver for log messages and exceptions.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

interface Logger {

    fun log(log: String)
    fun log(exception: Exception)

}
