/*
 * Sends purchase orders for the current trade object and organization through the repository. When
 * documents come back, it replaces the list with them, and the loading flag is true while the
 * request runs.
 */
package app.nav

import app.database.migrations.ProviderHelper.postMessage as postErrorMessage

internal suspend fun PurchaseOrdersViewModel.syncData() {
    loading.set(true)

    val currentTradeOject = userContext.currentTradeOject!!
    val currentOrganization = userContext.currentOrganization!!

    val data = accountingDocumentsRepository.sendPurchaseOrders(
        currentTradeOject,
        currentOrganization
    ) { postErrorMessage(it, errorMessage) }

    // Unlike load, both a null and an empty result keep the current list unchanged.
    if (data != null && data.isNotEmpty()) {
        val newList = mutableListOf<PurchaseOrderItemModel>()
        data.map { PurchaseOrderItemModel(it) }.let { newList.addAll(it) }
        items.postValue(newList)
    }

    loading.set(false)
}
