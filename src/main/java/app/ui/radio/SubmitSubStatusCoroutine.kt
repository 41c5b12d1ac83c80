/*
 * Submits the chosen sub-status through cancelMyOrders, forwarding error and info messages to
 * ProviderHelper and posting the selected id as an event in the trailing callback.
 */
package app.ui.radio

import app.base.Event
import app.database.migrations.ProviderHelper

suspend fun ChooseOrderSubStatusViewModel.submitSubStatus() {

    onlineOrdersRepository.cancelMyOrders(
            selectedId,
            userContext.requiredOrgId(),
            userContext.login,
            { ProviderHelper.postMessage(it, errorMessage) },
            { ProviderHelper.postMessage(it, infoMessage) }
    ) {
        selectedIdLiveData.postValue(Event(selectedId!!))
    }
}
