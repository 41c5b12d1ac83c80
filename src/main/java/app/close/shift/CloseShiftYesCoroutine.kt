/*
 * Runs when closing the shift is confirmed. It looks up the organization's REFUSED sub-statuses
 * and passes at most one of them to cancelMyOrders, whose callbacks post error or info messages
 * and then confirmResult.
 */
package app.close.shift

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

suspend fun CloseShiftViewModel.yes() {
    val orgId = userContext.requiredOrgId()

    val subStatuses = subStatusRepository
        .getByOrganizationId(orgId)
        .filter { it.status == OnlineOrderStatusType.REFUSED }

    // Two or more REFUSED sub-statuses post multipleRefusedResult and stop, and with none the id
    // sent is null.
    if (subStatuses.isNotEmpty() && subStatuses.size > 1) {
        multipleRefusedResult.postValue(Event(Any()))
        return
    }

    val orgSubStatusId = if (subStatuses.isNotEmpty()) subStatuses.first().id else null

    onlineOrdersRepository.cancelMyOrders(
        orgSubStatusId,
        userContext.requiredOrgId(),
        userContext.login,
        onError = { errorString -> postMessage(errorString, errorMessage) },
        onSuccess = { successMessage -> postMessage(successMessage, infoMessage) },
        onPostCancelAction = { confirmResult.postValue(Event(Any())) }
    )
}
