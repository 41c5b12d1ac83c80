/*
 * Predicate that is true when a converted sales report has a purchase price total, that is, when
 * purchasePriceTotal is non-null.
 */
package app.dashboard

import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportWithConversion

object PurchasePriceAvailable : (GlobalSalesReportWithConversion) -> Boolean {
    override fun invoke(it: GlobalSalesReportWithConversion): Boolean {
        return it
            .purchasePriceTotal != null
    }
}
