/*
 * Routes a server detail-fetch message into the view model's errorMessage through
 * ProviderHelper.postMessage.
 */
package app.supply

import app.database.migrations.ProviderHelper

class SelectFromServerCallback(private val viewModel: SupplyDocumentsViewModel) : (String) -> Unit{
    override fun invoke(message: String) {
        ProviderHelper.postMessage(message, viewModel.errorMessage)
    }
}
