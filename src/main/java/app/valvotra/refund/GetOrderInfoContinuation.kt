/*
 * Queries the order's status and maps the outcome to a refund state: the first callback posts its
 * value to errorMessage and cancels, COMPLETED moves to Loading, and any other status cancels.
 */
package app.valvotra.refund

import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus

suspend fun ValvotraOrderRefundViewModel.getOrderInfo(orderId: String) {
    valvotraRepository.getOrderStatus(
        orderId,
        {
            ProviderHelper.postMessage(it, errorMessage)
            applyState(RefundState.Cancelled.INSTANCE)
        },
        {
            if (it == ValvotraOrderStatus.COMPLETED) applyState(RefundState.Loading.INSTANCE)
            else applyState(RefundState.Cancelled.INSTANCE)
        }
    )
}
