/*
 * Pairs a receipt with an operationId; the one-argument constructor generates a random UUID for
 * it.
 */
package app.service.messages

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.util.UUID

data class ReceiptPaymentRequest(
    val operationId: String,
    val receipt: ReceiptContainerEntity
) {

    constructor(receipt: ReceiptContainerEntity) : this(UUID.randomUUID().toString(), receipt)
}
