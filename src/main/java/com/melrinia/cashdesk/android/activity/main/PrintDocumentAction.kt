/*
 * Wraps one print document in an action that prints it later on whichever printer connection the
 * caller passes in.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

typealias PrintDocumentAction = (printer: PrinterInterface) -> Unit

fun PrintDocumentAction(
    printDocument: PrintDocument,
): PrintDocumentAction = { connection ->
    connection.print(printDocument)
}
