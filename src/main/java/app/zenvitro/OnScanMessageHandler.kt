/*
 * A string callback that forwards each message via `ProviderHelper.postMessage` into the view
 * model's `errorMessage`.
 */
package app.zenvitro

import app.database.migrations.ProviderHelper

class OnScanMessageHandler(private val viewModel: MarkCodesScanViewModel) : Function1<String, Unit> {
    override fun invoke(message: String) {
        ProviderHelper.postMessage(message, viewModel.errorMessage)
    }
}
