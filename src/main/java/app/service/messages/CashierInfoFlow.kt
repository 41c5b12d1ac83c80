/*
 * Wraps an untyped flow and passes on only its CashierInfoResult items, in source order. Each
 * collection runs the source again.
 */
package app.service.messages

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal class CashierInfoFlow(private val source: Flow<*>) : Flow<CashierInfoResult> {

    override suspend fun collect(collector: FlowCollector<CashierInfoResult>) {
        source.collect {
            if (it is CashierInfoResult) {
                collector.emit(it)
            }
        }
    }
}
