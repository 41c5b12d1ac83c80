/*
 * Sorts online order payments in ascending order of their created value, for any API that takes a
 * java.util.Comparator.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import java.util.Comparator

class OnlineOrderPaymentCreatedComparator : Comparator<OnlineOrderPayment> {
    override fun compare(a: OnlineOrderPayment, b: OnlineOrderPayment): Int {
        // compareValues ranks a null created value first and returns zero for equal values.
        return compareValues(a.created, b.created)
    }
}
