/*
 * A list row wrapping one contractor stock report. Its view type of 1 separates it from rows that
 * report 0, and ContractorPopupTouchListener reads its contractor name.
 */
package app.popup

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardContractorStockReport
import app.base.ListItem

data class RemainderContractorItemViewModel(
    val item: GlobalDashboardContractorStockReport
) : ListItem {
    override val layoutId: Int = R.layout.item_layout_remainder_contractor_item
    override val viewType: Int
        get() = 1
}
