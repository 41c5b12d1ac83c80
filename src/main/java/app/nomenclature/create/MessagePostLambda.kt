/*
 * A String callback that passes each message to ProviderHelper.postMessage along with the view
 * model's errorMessage.
 */
package app.nomenclature.create

import app.database.migrations.ProviderHelper

internal class MessagePostLambda(
    private val viewModel: NomenclatureCreateViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        ProviderHelper.postMessage(message, viewModel.errorMessage)
    }
}
