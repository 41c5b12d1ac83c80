/*
 * Wraps a PrintDocument as a one-argument function that prints it on whichever PrinterInterface
 * connection it is invoked with.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

class Event(private val document: PrintDocument) : Function1<PrinterInterface, Unit> {

    override fun invoke(connection: PrinterInterface) {
        connection.print(document)
    }
}
