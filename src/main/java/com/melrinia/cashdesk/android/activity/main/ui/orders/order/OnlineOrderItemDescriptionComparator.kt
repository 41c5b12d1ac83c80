/*
 * Sorts online order items in ascending order of their description, for any API that takes a
 * java.util.Comparator.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import java.util.Comparator

class OnlineOrderItemDescriptionComparator : Comparator<OnlineOrderItem> {
    override fun compare(a: OnlineOrderItem, b: OnlineOrderItem): Int {
        // compareValues ranks a null description before any non-null one.
        return compareValues(a.description, b.description)
    }
}
