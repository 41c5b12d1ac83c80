/*
 * Receives outgoing bytes, either one at a time or as an array.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

interface OutputListener {
    fun write(b: Byte)
    fun write(b: ByteArray)
}
