/*
 * Filters the shared results stream down to PrintReceiptResult values, so the first() call in
 * requestPrintReceipt waits for a print result and skips results of other types.
 */
package app.service.messages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PrintReceiptFlow(
    private val source: MutableSharedFlow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(PrintReceiptFilterCollector(collector))
    }

    class PrintReceiptFilterCollector(
        private val collector: FlowCollector<Any>
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Other values are dropped without emitting, so collection goes on until a print
            // result arrives.
            if (value is PrintReceiptResult) {
                collector.emit(value)
            }
        }
    }
}
