/*
 * List item wrapping one online order together with the user context, always using view type 0 and
 * the retail online order row layout.
 */
package app.onlineorders2

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder

data class OnlineOrderRetailItemModel(val onlineOrder: OnlineOrder,
                                      val userContext: UserContext) : ListItem {
    override val viewType: Int
        get() = 0

    override val layoutId: Int = R.layout.item_layout_online_order_retail
}
