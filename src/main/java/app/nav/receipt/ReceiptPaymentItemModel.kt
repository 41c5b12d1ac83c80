/*
 * A list row for one payment of a receipt, holding its type and BigDecimal amount, with view type
 * 0.
 */
package app.nav.receipt

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import java.math.BigDecimal

data class ReceiptPaymentItemModel(
    val paymentType: PaymentType,
    val value: BigDecimal,
) : ListItem {

    final override val layoutId: Int = R.layout.item_layout_receipt_payment_item

    override val viewType: Int = 0
}
