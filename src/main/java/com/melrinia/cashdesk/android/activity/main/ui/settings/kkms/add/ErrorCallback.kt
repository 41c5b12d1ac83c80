/*
 * Handles a failed kkmService2.execute: writes the dump and then the stack trace to the fragment's
 * logger, and posts the error message to the view model as a KKM snack event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add

import com.melrinia.cashdesk.android.models.SnackType
import app.base.ErrorData
import app.base.Event

class ErrorCallback(private val fragment: AddKkmFragment) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        fragment.logger.write(dump)
        fragment.logger.write(error.stackTraceToString())
        fragment.viewModel.errorSnack.postValue(Event(ErrorData(SnackType.KKM, error.message!!)))
    }
}
