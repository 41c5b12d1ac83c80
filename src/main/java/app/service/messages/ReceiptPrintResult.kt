/*
 * Pairs an operationId with the printReceipt flag.
 */
package app.service.messages

data class ReceiptPrintResult(
    val operationId: String,
    val printReceipt: Boolean,
)
