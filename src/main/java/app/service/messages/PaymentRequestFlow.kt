package app.service.messages

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal class PaymentRequestFlow(private val source: Flow<*>) : Flow<PaymentRequestResult> {

    /**
     * Forwards only PaymentRequestResult items from the source in their original order and drops all
     * others.
     */
    override suspend fun collect(collector: FlowCollector<PaymentRequestResult>) {
        source.collect {
            if (it is PaymentRequestResult) {
                collector.emit(it)
            }
        }
    }
}
