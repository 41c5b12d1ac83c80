/*
 * Shows a PRINTER error snack with the message argument as its text. The Throwable is neither
 * logged nor shown.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.models.SnackType
import app.base.ErrorData
import app.base.Event

class PrinterErrorHandler constructor(
    val fragment: ReportsFragment,
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, message: String) {
        fragment.viewModel.errorSnack.postValue(Event(ErrorData(SnackType.PRINTER, message)))
    }
}
