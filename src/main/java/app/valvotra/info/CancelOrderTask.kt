/*
 * Cancels the view model's order through its repository: the first callback posts its argument
 * into errorMessage, and the second moves the state to Loading.
 */
package app.valvotra.info

import app.database.migrations.ProviderHelper

class CancelOrderTask(
    val vm: ValvotraStatusViewModel
) {
    suspend fun run() {
        vm.valvotraRepository.cancelOrder(
            vm.orderId,
            {
                ProviderHelper.postMessage(
                    it,
                    vm.errorMessage
                )
            },
            {
                vm.applyState(ValvotraOrderState.Loading.INSTANCE)
            }
        )
    }
}
