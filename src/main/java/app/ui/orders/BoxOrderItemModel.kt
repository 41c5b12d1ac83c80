/*
 * List row for one box number, using the box order layout and view type 0.
 */
package app.ui.orders

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

data class BoxOrderItemModel(
    val boxNumber: String
) : ListItem {

    override val layoutId: Int = R.layout.item_layout_box_order
    override val viewType: Int
        get() = 0
}
