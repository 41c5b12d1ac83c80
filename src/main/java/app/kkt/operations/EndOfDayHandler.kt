/*
 * Sets the view model's filter end to the end of the day containing a picked timestamp.
 */
package app.kkt.operations

import com.melrinia.cashdesk.android.core.utils.DateUtils

class EndOfDayHandler(private val viewModel: KktOperationsViewModel) : (Long) -> Unit {
    override fun invoke(endValue: Long) {
        viewModel.dateFilter.dateTo = DateUtils.getEndOfTheDay(endValue)
    }
}
