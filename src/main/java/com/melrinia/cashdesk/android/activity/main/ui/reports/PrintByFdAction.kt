/*
 * Prints a copy of a receipt chosen by its FD number. The report code comes from reportValues and
 * the number from the fragment arguments. After printing, it records an X_REPORT operation, clears
 * loading and posts a done message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.os.Bundle
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import app.base.Event

class PrintByFdAction constructor(
    val fragment: ReportsFragment,
    val arguments: Bundle,
) : Function2<KkmInterface, DeviceSetting, Unit> {
    override fun invoke(ki: KkmInterface, settings: DeviceSetting) {
        fragment.viewModel.outputHolder.setQrCode(ki.logo())

        // reportValues must already hold the PRINT_BY_FD title, as AvailableReportsAction fills
        // it. A missing entry throws at !!, and a value that is not a String fails the cast.
        val reportCode = fragment.viewModel.reportValues[ReportType.PRINT_BY_FD.title]!! as String
        val fdNumber = arguments["FD_NUMBER"].toString()
        ki.report(
            reportCode,
            mapOf("fdNumber" to fdNumber)
        )

        fragment.viewModel.registerKktOperation(
            fragment.viewModel.kktOperationsRepository,
            KktOperationType.X_REPORT
        )

        fragment.viewModel.loading.set(false)
        fragment.viewModel.infoMessage.postValue(Event(fragment.getString(R.string.operation_done)))
    }
}
