/*
 * Wraps a print request that requestPrintReceipt emits before awaiting a print result.
 */
package app.service.messages

data class PrintReceiptDialogEvent(val request: ReceiptPrintRequest) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrintReceiptDialogEvent) return false
        if (request != other.request) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes only operationId while equals compares the whole request, so events with the same
        // operationId but different requests share a hash.
        return request.operationId.hashCode()
    }

    override fun toString(): String = "PrintReceiptDialog(request=$request)"
}
