/*
 * List item that wraps one dashboard sales report row, drawn with the sales item layout and always
 * reporting view type 0.
 */
package app.dashboard

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardSalesReport

data class SalesItemViewModel constructor(
    val item: GlobalDashboardSalesReport
) : ListItem {
    override val layoutId: Int get() = R.layout.item_layout_sales_item
    override val viewType: Int get() = 0
}
