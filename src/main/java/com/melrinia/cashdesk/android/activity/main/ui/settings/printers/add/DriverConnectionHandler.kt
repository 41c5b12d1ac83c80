/*
 * Callback passed to PrinterService.execute; it collects the connected printer's info and posts it
 * as a one-shot deviceVendor event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add

import app.base.Event
import com.melrinia.cashdesk.android.core.printer.PrinterInterface

class DriverConnectionHandler(private val fragment: AddPrinterFragment) :
    (PrinterInterface) -> Unit {

    override fun invoke(printerInterface: PrinterInterface) {
        fragment.viewModel.deviceVendor.postValue(Event(printerInterface.collectInfo()))
    }

}
