/*
 * Date-picker callback that stores the chosen start time, in milliseconds, on the shared period.
 */
package app.periodreport

import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel

class StartDateListener(private val viewModel: PeriodReportViewModel) : (Long) -> Unit {
    override fun invoke(newValue: Long) {
        viewModel.period.startTime = newValue
    }
}
