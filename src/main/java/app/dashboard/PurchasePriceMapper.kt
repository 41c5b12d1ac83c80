/*
 * Selector that returns a converted sales report's purchase price total unchanged, giving null
 * when the report has none.
 */
package app.dashboard

import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportWithConversion
import java.math.BigDecimal

object PurchasePriceMapper : (GlobalSalesReportWithConversion) -> BigDecimal? {
    override fun invoke(it: GlobalSalesReportWithConversion): BigDecimal? {
        return it
            .purchasePriceTotal
    }
}
