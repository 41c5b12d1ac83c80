/*
 * Comparator chosen by kind. Kind 0 sorts online orders by order time, latest first, with missing
 * times last; other kinds compare Double values in ascending order.
 */
package app.onlineorders2

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder

class OrderComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int =
            when (kind) {
                0 -> {
                    val left = o1 as OnlineOrder
                    val right = o2 as OnlineOrder
                    // Example: left time 5 and right time 9 give 9.compareTo(5) > 0, so the order
                    // with time 9 sorts first.
                    if (left.orderTime == null) if (right.orderTime == null) 0 else 1 else if (right.orderTime == null) -1 else right.orderTime!!.compareTo(
                            left.orderTime!!)
                }
                else -> {
                    val left = o1 as Double
                    val right = o2 as Double
                    left.compareTo(right)
                }
            }
}
