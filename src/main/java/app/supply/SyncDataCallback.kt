/*
 * Routes messages from the initial document sync into the view model's errorMessage through
 * ProviderHelper.postMessage.
 */
package app.supply

import app.database.migrations.ProviderHelper

class SyncDataCallback(private val viewModel: SupplyDocumentsViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        ProviderHelper.postMessage(message, viewModel.errorMessage)
    }
}
