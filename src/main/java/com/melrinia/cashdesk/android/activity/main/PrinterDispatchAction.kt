/*
 * Builds a printer action that holds the printer settings and the document. The print call it
 * makes is chosen only when a connection is supplied, based on the configured printer's artifact
 * id.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity

typealias PrinterDispatchAction = (printer: PrinterInterface) -> Unit

/**
 * The three listed artifact ids use printWithTemplate; any other id falls back to plain print.
 */
fun PrinterDispatchAction(
    usedPrinter: PrinterSettingEntity,
    printDocument: PrintDocument,
): PrinterDispatchAction = { connection ->
    when (usedPrinter.artifactId) {
            "com.melrinia.cashdesk.desktop.plugin.printer.mspos",
            "com.melrinia.cashdesk.desktop.plugin.printer.salut",
            "com.melrinia.cashdesk.desktop.plugin.printer.shtrich" ->
                connection.printWithTemplate(printDocument)
        else -> connection.print(printDocument)
    }
}
