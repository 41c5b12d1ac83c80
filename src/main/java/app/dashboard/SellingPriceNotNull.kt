/*
 * Predicate with the same body as SellingPriceAvailable: it is true only when sellingPriceTotal is
 * non-null.
 */
package app.dashboard

import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportWithConversion

object SellingPriceNotNull : (GlobalSalesReportWithConversion) -> Boolean {
    override fun invoke(it: GlobalSalesReportWithConversion): Boolean {
        return it
            .sellingPriceTotal != null
    }
}
