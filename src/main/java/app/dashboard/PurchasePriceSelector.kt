/*
 * Function that takes purchasePriceTotal from a converted sales report and passes null through
 * unchanged for reports without one.
 */
package app.dashboard

import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportWithConversion
import java.math.BigDecimal

object PurchasePriceSelector : (GlobalSalesReportWithConversion) -> BigDecimal? {
    override fun invoke(it: GlobalSalesReportWithConversion): BigDecimal? {
        return it
            .purchasePriceTotal
    }
}
