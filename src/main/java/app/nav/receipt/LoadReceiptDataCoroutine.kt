/*
 * Loads the receipt and the current organization into the view model's live data, then starts a
 * separate IO job for the receipt details.
 */
package app.nav.receipt

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal suspend fun loadReceiptDataCoroutine(viewModel: ReceiptViewModel) {
    // A local id of zero means the receipt is fetched by its server id.
    val receipt = if (viewModel.receiptId == 0L) {
        viewModel.receiptsRepository.loadReceiptById(viewModel.receiptServerId)
    } else {
        viewModel.receiptsRepository.receiptDao.findById(viewModel.receiptId)
    }

    // This throws if neither lookup finds a receipt.
    viewModel.receiptSource.postValue(receipt!!)

    viewModel.organizationSource.postValue(
        viewModel.organizationRepository.organizationDao.findById(
            viewModel.userContext.requiredOrgId()
        )
    )

    // The job is launched and not awaited, so this function returns before the details are loaded.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        loadReceiptDetailsCoroutine(viewModel, receipt)
    }
}
