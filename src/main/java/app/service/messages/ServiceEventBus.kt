package app.service.messages

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

object ServiceEventBus {
    /**
     * replay = 1 keeps the last event, so a collector that subscribes after an emit still receives
     * it.
     */
    private val requests = MutableSharedFlow<Any>(replay = 1)
    /**
     * With replay = 1, a waiter may first see the previous result: each request takes the first
     * result of its type (the results carry no request id to match).
     */
    private val results = MutableSharedFlow<Any>(replay = 1)

    suspend fun requestPayment(request: ReceiptPaymentRequest): String {
        // The request is emitted before subscribing to results; a result sent before first()
        // subscribes is only seen through replay.
        requests.emit(PaymentEvent(request))
        return (
            PaymentRequestFlow(results).first() as PaymentRequestResult
        ).result
    }

    /**
     * Fire-and-forget: nothing is awaited on the results stream.
     */
    suspend fun sendObvimex(request: ObvimexRequest) {
        requests.emit(ObvimexEvent(request))
    }

    suspend fun requestPrintReceipt(request: ReceiptPrintRequest): String {
        requests.emit(PrintReceiptDialogEvent(request))
        return (
            PrintReceiptFlow(results).first() as PrintReceiptResult
        ).result
    }

    suspend fun requestCashierInfo(request: CashierRequest): String {
        requests.emit(CashierInfoEvent(request))
        return (
            CashierInfoFlow(results).first() as CashierInfoResult
        ).result
    }
}
