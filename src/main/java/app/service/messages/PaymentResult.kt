/*
 * Outcome keyed by operationId, with a success flag, an optional receipt and an optional error
 * message.
 */
package app.service.messages

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

data class PaymentResult(
    val operationId: String,
    val success: Boolean,
    val receiptContainerEntity: ReceiptContainerEntity?,
    val errorMessage: String?,
)
