/*
 * Date-picker callback that stores the chosen end time, in milliseconds, on the shared period.
 */
package app.periodreport

import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel

class EndDateListener(private val viewModel: PeriodReportViewModel) : (Long) -> Unit {
    override fun invoke(newValue: Long) {
        viewModel.period.endTime = newValue
    }
}
