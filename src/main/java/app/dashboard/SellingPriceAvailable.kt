/*
 * Predicate that is true when a converted sales report has a non-null sellingPriceTotal.
 */
package app.dashboard

import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportWithConversion

object SellingPriceAvailable : (GlobalSalesReportWithConversion) -> Boolean {
    override fun invoke(it: GlobalSalesReportWithConversion): Boolean {
        return it
            .sellingPriceTotal != null
    }
}
