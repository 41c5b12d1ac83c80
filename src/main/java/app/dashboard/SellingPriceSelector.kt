/*
 * Function that takes sellingPriceTotal from a converted sales report and passes null through
 * unchanged.
 */
package app.dashboard

import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportWithConversion
import java.math.BigDecimal

object SellingPriceSelector : (GlobalSalesReportWithConversion) -> BigDecimal? {
    override fun invoke(it: GlobalSalesReportWithConversion): BigDecimal? {
        return it
            .sellingPriceTotal
    }
}
