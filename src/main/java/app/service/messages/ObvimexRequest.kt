package app.service.messages

import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.util.UUID

/**
 * Operation id, stored receipt and obvimex details sent together as one request.
 */
data class ObvimexRequest(
    val operationId: String,
    val receipt: ReceiptContainerEntity,
    val obvimexResult: ObvimexInfo
) {

    /**
     * Generates a random UUID operation id for each new request.
     */
    constructor(
        receipt: ReceiptContainerEntity,
        obvimexResult: ObvimexInfo,
    ) : this(UUID.randomUUID().toString(), receipt, obvimexResult)
}
