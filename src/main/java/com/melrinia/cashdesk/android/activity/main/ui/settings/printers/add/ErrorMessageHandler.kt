package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add

import app.base.Event

class ErrorMessageHandler(private val fragment: AddPrinterFragment) : (Throwable, String) -> Unit {

    override fun invoke(ex: Throwable, dump: String) {
        ex.printStackTrace()
        // Uses the exception's string form if it has no message; postValue allows calls from a worker thread.
        fragment.viewModel.driverName.postValue(Event(ex.message ?: ex.toString()))
    }

}
