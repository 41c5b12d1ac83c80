/*
 * Selector that returns a converted sales report's selling price total unchanged, giving null when
 * it is absent.
 */
package app.dashboard

import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportWithConversion
import java.math.BigDecimal

object SellingPriceMapper : (GlobalSalesReportWithConversion) -> BigDecimal? {
    override fun invoke(it: GlobalSalesReportWithConversion): BigDecimal? {
        return it
            .sellingPriceTotal
    }
}
