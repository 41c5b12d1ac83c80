/*
 * Callback for the picked end date. It passes the date through DateUtils.rollTimeToTheEndOfTheDay
 * before storing it as the search end date.
 */
package app.ui.period

import com.melrinia.cashdesk.android.core.utils.DateUtils
import java.util.Calendar

internal class ToDateClickAction(private val viewModel: FormState) : Function1<Long, Unit> {

    override fun invoke(date: Long) {
        // The helper takes a Calendar, so the millis are wrapped in one, using the default time
        // zone.
        val c = Calendar.getInstance()
        c.timeInMillis = date
        viewModel.searchParams.apply {
            setEndDate(
                DateUtils.rollTimeToTheEndOfTheDay(c).timeInMillis
            )
        }
    }
}
