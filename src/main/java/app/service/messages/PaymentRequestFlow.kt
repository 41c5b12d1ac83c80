package app.service.messages

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal class PaymentRequestFlow(private val source: Flow<*>) : Flow<PaymentResult2> {

    /**
     * Forwards only PaymentResult2 items from the source in their original order and drops all
     * others.
     */
    override suspend fun collect(collector: FlowCollector<PaymentResult2>) {
        source.collect {
            if (it is PaymentResult2) {
                collector.emit(it)
            }
        }
    }
}
