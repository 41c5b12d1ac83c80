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
     * With replay = 1, a waiter may first see the previous result; the per-request predicate
     * passed to first() must reject stale ones.
     */
    private val results = MutableSharedFlow<Any>(replay = 1)

    suspend fun requestPayment(request: PaymentRequest2): String {
        // The request is emitted before subscribing to results; a result sent before first()
        // subscribes is only seen through replay.
        requests.emit(PaymentEvent(request))
        return (
            PaymentRequestFlow(results).first(
                PaymentLambda(request)
            ) as PaymentResult2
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
            PrintReceiptFlow(results).first(
                PrintReceiptLambda(request)
            ) as PrintReceiptResult
        ).result
    }

    suspend fun requestCashierInfo(request: CashierRequest): String {
        requests.emit(CashierInfoEvent(request))
        return (
            CashierInfoFlow(results).first(
                CashierInfoLambda(request)
            ) as CashierInfoResult
        ).result
    }
}
