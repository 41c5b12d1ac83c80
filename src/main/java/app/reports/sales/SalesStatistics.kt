/*
 * Holds a sales report's time range, grouped items and money totals in one BaseObservable for data
 * binding.
 */
package app.reports.sales

import androidx.databinding.BaseObservable
import app.statistics.Group as StatisticsGroup
import com.melrinia.cashdesk.android.core.utils.DateUtils
import java.math.BigDecimal
import java.util.Calendar

class SalesStatistics : BaseObservable() {
    /**
     * The default start comes from DateUtils applied to the current Calendar.
     */
    var fromTime: Long = Calendar.getInstance().let { cal -> DateUtils.rollTimeToTheBeginningOfTheDay(cal).timeInMillis }
    /**
     * Defaults to the moment this object is created, in epoch milliseconds.
     */
    var toTime: Long = Calendar.getInstance().timeInMillis
    var items: List<StatisticsGroup> = emptyList()
    /**
     * The totals start at BigDecimal.ZERO, so an empty report reads as zero rather than null.
     */
    var totalAmount: BigDecimal = BigDecimal.ZERO
    var totalDiscount: BigDecimal = BigDecimal.ZERO
    var totalTax: BigDecimal = BigDecimal.ZERO
    var totalReturns: BigDecimal = BigDecimal.ZERO
    var searchText: String? = null
    var sellSum: BigDecimal = BigDecimal.ZERO
    var purchaseReturnSum: BigDecimal = BigDecimal.ZERO
    var purchaseSum: BigDecimal = BigDecimal.ZERO
}
