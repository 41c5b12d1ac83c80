/*
 * Loads the open receipts for the current organisation and trade object and publishes them, or
 * starts a new receipt when none exist. The HoReCa loader is tried first, then the regular loader.
 * The replace symbols are refreshed before the view model is updated.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import app.base.Event
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

class ReceiptsUpdate(private val viewModel: ReceiptsRetailViewModel) {
    suspend operator fun invoke() {
        viewModel.crptRepository.getCzLocalModuleStatus()
        val containers: List<ReceiptContainerEntity>
        val receiptType: ReceiptType = viewModel.receiptType
        // The HoReCa loader is used only when prefs mark the receipt as HoReCa and the type is
        // SALE. Any other case starts from an empty list, so the regular loader decides.
        containers = if (ReceiptPrinter.isHorecaReceipt(
                viewModel.prefs,
                receiptType
            ) && receiptType == ReceiptType.SALE
        ) viewModel.receiptsRepository.loadReceiptsForHoreca(
            receiptType,
            viewModel.userContext.requiredOrgId(),
            viewModel.userContext.currentTradeOject!!
        ) else emptyList<ReceiptContainerEntity>()

        var result: List<ReceiptContainerEntity> = containers
        // The regular loader also runs when the HoReCa path returns nothing. The `!!` on
        // currentTradeOject throws if no trade object is set.
        if (result.isEmpty()) {
            result = viewModel.receiptsRepository.loadReceipts(
                viewModel.receiptType,
                viewModel.userContext.requiredOrgId(),
                viewModel.userContext.currentTradeOject!!
            )
        }

        viewModel.replaceSymbols = viewModel.scannersRepository.getReplaceSymbols()

        // With no stored receipts, nothing is posted. createReceipt is called instead.
        if (result.isEmpty()) {
            viewModel.createReceipt()
            return
        }

        // Item features are loaded for every container before the list is posted.
        for (receiptContainer in result) {
            viewModel.loadFeaturesByNomenclatureFeature(receiptContainer.receipt.items)
        }
        viewModel.receiptsLiveData.postValue(Event(result))
    }

    /**
     * A string callback that ignores its argument. noOp is one shared instance of it.
     */
    internal class NoOpStringCallback : (String) -> Unit {
        override operator fun invoke(it: String) {
        }

        companion object {
            val noOp = NoOpStringCallback()
        }
    }
}
