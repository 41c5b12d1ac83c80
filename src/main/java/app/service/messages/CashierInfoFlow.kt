package app.service.messages

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lh.v_2

@OptIn(InternalCoroutinesApi::class)
internal class CashierInfoFlow(private val source: v_2<*>) : Flow<CashierInfoResult> {

    /**
     * Forwards only CashierInfoResult items from the source in their original order and drops all
     * others.
     */
    override suspend fun collect(collector: FlowCollector<CashierInfoResult>) {
        source.collect {
            if (it is CashierInfoResult) {
                collector.emit(it)
            }
        }
    }
}
