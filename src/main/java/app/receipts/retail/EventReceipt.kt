/*
 * Carries a receipt together with the action type applied to it and a nullable index.
 */
package app.receipts.retail

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

data class EventReceipt(
    val receipt: ReceiptContainerEntity,
    val receiptEventActionType: ReceiptEventActionType,
    val index: Int?,
)
