/*
 * Represents one purchase order with its conversion, plus an optional provider name, as a list row
 * that uses the EDO purchase order item layout. Two rows are equal when both fields match.
 */
package app.filter

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion

class EdoPurchaseOrderItemViewModel(
        val item: GlobalPurchaseOrderWithConversion,
        val providerName: String?
) : ListItem {

    override val layoutId = R.layout.item_layout_edo_purchase_order_item

    override val spanSize: Int get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EdoPurchaseOrderItemViewModel) return false

        if (item != other.item) return false
        if (providerName != other.providerName) return false

        return true
    }

    /**
     * Combines the two hashes with the usual 31 multiplier. A null provider name contributes 0,
     * which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (providerName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EdoPurchaseOrderItemViewModel(item=$item, providerName=$providerName)"
    }
}
