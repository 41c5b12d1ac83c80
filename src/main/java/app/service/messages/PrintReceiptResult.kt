/*
 * Carries the reply text that requestPrintReceipt returns once PrintReceiptFlow passes it through.
 */
package app.service.messages

data class PrintReceiptResult(val result: String)
