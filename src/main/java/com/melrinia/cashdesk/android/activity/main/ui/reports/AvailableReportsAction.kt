/*
 * Fetches the reports the cash register offers and stores each one's id in reportValues under its
 * name. PrintByFdAction later reads that map to find its report code.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class AvailableReportsAction constructor(
    val fragment: ReportsFragment,
) : Function2<KkmInterface, DeviceSetting, Unit> {
    override fun invoke(ki: KkmInterface, settings: DeviceSetting) {
        ki.availableReports().forEach {
            // A name that appears twice keeps the id of its last occurrence.
            fragment.viewModel.reportValues[it.name] = it.id
            // Only two ReportType titles set a flag: the X report sets isEmpty and the OFD status
            // report sets isError, each followed by a property-change notice. Other titles are
            // only stored.
            when (it.name) {
                ReportType.X.title -> {
                    fragment.viewModel.outputHolder.isEmpty = true
                    fragment.viewModel.outputHolder.notifyPropertyChanged(390)
                }
                ReportType.OFD_EXCHANGE_STATUS.title -> {
                    fragment.viewModel.outputHolder.isError = true
                    fragment.viewModel.outputHolder.notifyPropertyChanged(389)
                }
                else -> { /* NOP */ }
            }
        }
    }
}
