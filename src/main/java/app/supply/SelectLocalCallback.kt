/*
 * Routes a local item-name fill message into the view model's errorMessage through
 * ProviderHelper.postMessage.
 */
package app.supply

import app.database.migrations.ProviderHelper

class SelectLocalCallback(private val viewModel: SupplyDocumentsViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        ProviderHelper.postMessage(message, viewModel.errorMessage)
    }
}
