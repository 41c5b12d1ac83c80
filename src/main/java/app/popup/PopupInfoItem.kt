package app.popup

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardCategoryStockReport

/**
 * List row for one category stock line; touching its name shows the name in a popup.
 */
data class PopupInfoItem(
    val item: GlobalDashboardCategoryStockReport
) : ListItem {
    override val layoutId: Int = R.layout.item_layout_remainder_category_item
}
