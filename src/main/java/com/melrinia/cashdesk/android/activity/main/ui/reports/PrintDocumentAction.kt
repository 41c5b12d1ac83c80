/*
 * Prints a prepared PrintDocument on the cash register after passing its logo to outputHolder,
 * then clears loading and posts a done message. Unlike the report actions, it records no KKT
 * operation.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import app.base.Event

class PrintDocumentAction constructor(
    val fragment: ReportsFragment,
    val document: PrintDocument,
) : Function2<KkmInterface, DeviceSetting, Unit> {
    override fun invoke(ki: KkmInterface, settings: DeviceSetting) {
        fragment.viewModel.outputHolder.setQrCode(ki.logo())
        ki.print(document)
        fragment.viewModel.loading.set(false)
        fragment.viewModel.infoMessage.postValue(Event(fragment.getString(R.string.operation_done)))
    }
}
