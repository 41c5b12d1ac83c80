/*
 * Wraps one online order payment as a list row with fixed view type 0 and the payment layout. The
 * four flags are plain data and do not affect the layout.
 */
package onlineorder.nav

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment

data class OnlineOrderPaymentItemViewModel(
    val item: OnlineOrderPayment,
    val refund: Boolean,
    val lastPayment: Boolean,
    val hasUnloadedReceipts: Boolean,
    val allSumRefunded: Boolean
) : ListItem {
    override val viewType: Int get() = 0

    override val layoutId: Int get() = R.layout.item_layout_online_order_payment_item
}
