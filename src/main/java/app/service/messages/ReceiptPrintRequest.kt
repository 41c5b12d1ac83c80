/*
 * Holds only an operationId, which defaults to a fresh random UUID.
 */
package app.service.messages

import java.util.UUID

data class ReceiptPrintRequest(
    val operationId: String = UUID.randomUUID().toString()
)
