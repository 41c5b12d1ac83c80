/*
 * Predicate with the same body as PurchasePriceAvailable: it is true only when the report's
 * purchasePriceTotal is non-null.
 */
package app.dashboard

import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportWithConversion

object PurchasePriceNotNull : (GlobalSalesReportWithConversion) -> Boolean {
    override fun invoke(it: GlobalSalesReportWithConversion): Boolean {
        return it
            .purchasePriceTotal != null
    }
}
