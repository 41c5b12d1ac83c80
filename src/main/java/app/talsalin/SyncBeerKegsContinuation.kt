/*
 * Sets loading, syncs beer kegs for the current organization and trade object with messages posted
 * to errorMessage, reloads the list, then clears loading.
 */
package app.talsalin

import app.database.migrations.ProviderHelper

suspend fun ListBeerKegOpeningViewModel.syncBeerKegsContinuation() {
    loading.set(true)
    tareOpeningRepository.syncBeerKegs(
        userContext.currentOrganization!!,
        userContext.currentTradeOject!!,
        true
    ) { v ->
        ProviderHelper.postMessage(v, errorMessage)
    }
    load(null)
    loading.set(false)
}
