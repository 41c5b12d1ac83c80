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
     * With replay = 1, a result sent before its waiter subscribes is still seen. Each request
     * clears the replay first, so it takes the first result of its type sent after it (the results
     * carry no request id to match), not the previous request's.
     */
    private val results = MutableSharedFlow<Any>(replay = 1)

    suspend fun requestPayment(request: ReceiptPaymentRequest): String {
        // The request is emitted before subscribing to results; a result sent before first()
        // subscribes is only seen through replay, which holds no older result.
        results.resetReplayCache()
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
        results.resetReplayCache()
        requests.emit(PrintReceiptDialogEvent(request))
        return (
            PrintReceiptFlow(results).first() as PrintReceiptResult
        ).result
    }

    suspend fun requestCashierInfo(request: CashierRequest): String {
        results.resetReplayCache()
        requests.emit(CashierInfoEvent(request))
        return (
            CashierInfoFlow(results).first() as CashierInfoResult
        ).result
    }
}
