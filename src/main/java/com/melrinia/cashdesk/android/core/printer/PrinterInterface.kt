/*
 * Sets the contract for a printer driver built on DeviceDriver: connect with an Android Context
 * and a string settings map, print a PrintDocument directly or through a template, and expose a
 * line width.
 */
package com.melrinia.cashdesk.android.core.printer

import android.content.Context
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.PrintDocument

interface PrinterInterface: DeviceDriver {

    fun connect(context: Context, dataStore: Map<String, String>)
    fun print(document: PrintDocument): Boolean
    fun printWithTemplate(document: PrintDocument): Boolean
    val width: Int
}
