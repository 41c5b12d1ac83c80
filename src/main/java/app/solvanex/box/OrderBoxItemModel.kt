/*
 * List item for one box of an order, with its status and subtitle lines, drawn with the order box
 * layout.
 */
package app.solvanex.box

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.enums.BoxStatus

data class OrderBoxItemModel(
    val orderId: String,
    val status: BoxStatus,
    val subTitle: List<String>
) : ListItem {
    override val layoutId = R.layout.item_layout_order_box
    /**
     * Data-class equality covers only orderId, status and subTitle.
     */
    override val spanSize get() = 0
}
