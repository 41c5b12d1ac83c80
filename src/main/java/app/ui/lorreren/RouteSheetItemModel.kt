/*
 * Holds one route sheet order as a list row, together with the sheet's order count and whether the
 * positions before and after it are completed; the row works out its own completion from the
 * order's current status.
 */
package app.ui.lorreren

import app.base.ListItem

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder

data class RouteSheetItemModel(
    val order: RouteSheetOrder,
    val ordersSize: Int,
    val previousPositionCompleted: Boolean,
    val nextPositionCompleted: Boolean,
) : ListItem {
    /**
     * Every instance reports the same row layout.
     */
    override val layoutRes = R.layout.item_layout_route_sheet_order

    /**
     * ISSUED, DELETED and FINISHED count as completed. This mapping is repeated in
     * LorreRenViewModel.isOrderFinished, and the two must stay in step.
     */
    val isCompleted: Boolean
        get() = when (order.currentStatusType) {
            // The when has no else branch, so a new status constant must be mapped here before
            // this compiles.
            OnlineOrderStatusType.NEW -> false
            OnlineOrderStatusType.ACCEPTED -> false
            OnlineOrderStatusType.REFUSED -> false
            OnlineOrderStatusType.ISSUED -> true
            OnlineOrderStatusType.REFUND -> false
            OnlineOrderStatusType.DELETED -> true
            OnlineOrderStatusType.FINISHED -> true
            OnlineOrderStatusType.DISTRIBUTED -> false
        }
}
