/*
 * Prints the report named by reportName on the cash register after passing its logo to
 * outputHolder. It then records an X_REPORT operation, clears loading and posts a done message. If
 * report throws, none of the later steps run, so loading stays set unless an error handler clears
 * it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import app.base.Event

class XReportAction constructor(
    val fragment: ReportsFragment,
    val reportName: String,
) : Function2<KkmInterface, DeviceSetting, Unit> {
    override fun invoke(ki: KkmInterface, settings: DeviceSetting) {
        fragment.viewModel.outputHolder.setQrCode(ki.logo())
        ki.report(reportName)
        fragment.viewModel.registerKktOperation(
            fragment.viewModel.kktOperationsRepository,
            KktOperationType.X_REPORT
        )
        fragment.viewModel.loading.set(false)
        fragment.viewModel.infoMessage.postValue(Event(fragment.getString(R.string.operation_done)))
    }
}
