/*
 * Wraps one order payment as a list item with a fixed layout. Equality and hash code come from the
 * wrapped payment, so two wrappers of equal payments compare equal.
 */
package payment

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment

public class ItemViewModel(val item: OnlineOrderPayment) : ListItem {
    override val layoutId = R.layout.item_layout_order_payment_return_item

    /**
     * Every item reports view type 0.
     */
    override val viewType: Int get() {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemViewModel) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "OrderPaymentReturnItemViewModel(item=$item)"
    }
}
