/*
 * Orders containers by onlineOrder.deliveryTime, latest first, because the arguments are swapped;
 * compareValues ranks null lowest, so null times sort last.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer

import java.util.Comparator

class DeliveryTimeComparatorOne : Comparator<OnlineOrderContainer> {

    override fun compare(p0: OnlineOrderContainer, p1: OnlineOrderContainer): Int {
        return compareValues(p1.onlineOrder.deliveryTime, p0.onlineOrder.deliveryTime)
    }
}
