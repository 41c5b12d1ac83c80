/*
 * Asks the repository for an order's status and turns each reply into a view-model state. One
 * request runs first, then the loop repeats for as long as the state stays Error or Idle. The
 * first callback posts a message and a refresh event, and the loop keeps running after it.
 */
package app.valvotra.info

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import kotlinx.coroutines.delay

class OrderInfoLoadTask(
    val vm: ValvotraStatusViewModel,
    val orderNumber: String
) {
    suspend fun run() {
        vm.valvotraRepository.getOrderStatus(
            orderNumber,
            {
                ProviderHelper.postMessage(
                    it,
                    vm.errorMessage
                )
                vm._refreshEvents.postValue(Event(Unit))
            },
            {
                val nextStatus = it.toValvotraOrderState()
                // The update is skipped only when the reply maps to Error while the state is Idle.
                // For example, Idle with SCORING stays Idle, while Idle with COMPLETED becomes
                // Success and ends the polling.
                if(nextStatus != ValvotraOrderState.Error.INSTANCE || vm.state != ValvotraOrderState.Idle.INSTANCE) {
                    vm.applyState(nextStatus)
                }
            },
        )

        // Waits three seconds before the loop checks the state for the first time.
        delay(3000)
        // Keep polling every 3 seconds while the order is still pending.
        while (vm.state == ValvotraOrderState.Error.INSTANCE || vm.state == ValvotraOrderState.Idle.INSTANCE) {
            vm.valvotraRepository.getOrderStatus(
                orderNumber,
                {
                    ProviderHelper.postMessage(
                        it,
                        vm.errorMessage
                    )
                    vm._refreshEvents.postValue(Event(Unit))
                },
                {
                    val nextStatus = it.toValvotraOrderState()
                    if(nextStatus != ValvotraOrderState.Error.INSTANCE || vm.state != ValvotraOrderState.Idle.INSTANCE) {
                        vm.applyState(nextStatus)
                    }
                },
            )
            delay(3000)
        }
    }

    /**
     * CREATED, SCORING and APPROVED all map to Error, the only state besides Idle that keeps the
     * polling loop running.
     */
    private fun ValvotraOrderStatus.toValvotraOrderState(): ValvotraOrderState {
        val status = this
        // The when has no else branch, so adding a ValvotraOrderStatus value stops this from
        // compiling until it is mapped.
        return when (status) {
            ValvotraOrderStatus.CREATED -> ValvotraOrderState.Error.INSTANCE
            ValvotraOrderStatus.SCORING -> ValvotraOrderState.Error.INSTANCE
            ValvotraOrderStatus.APPROVED -> ValvotraOrderState.Error.INSTANCE
            ValvotraOrderStatus.COMPLETED -> ValvotraOrderState.Success.INSTANCE
            ValvotraOrderStatus.REFUNDED -> ValvotraOrderState.Empty.INSTANCE
            ValvotraOrderStatus.CANCELLED -> ValvotraOrderState.Retry.INSTANCE
            ValvotraOrderStatus.REJECTED -> ValvotraOrderState.Cancelled.INSTANCE
        }
    }
}
