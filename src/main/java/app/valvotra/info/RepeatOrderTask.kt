/*
 * Repeats the view model's order through the repository, then posts a retry event.
 */
package app.valvotra.info

import app.base.Event

class RepeatOrderTask(
    val vm: ValvotraOrderInfoViewModel,
) {
    suspend fun run() {
        vm.valvotraRepository.orders.repeatOrder(vm.orderId)
        vm.retryEvents.postValue(Event(Unit))
    }
}
