/*
 * Adds a related good to a receipt and then refreshes that receipt on screen. invoke hands the
 * request, the container, the view model's current receipt type and error message, and a
 * SelectedIdHandler to the goods repository.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import androidx.lifecycle.viewModelScope
import app.repository.NomenclatureRepository
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch

class OnRelatedGoodsSelected(
    private val viewModel: ReceiptsRetailViewModel,
    private val request: NomenclatureRepository.ReceiptRequest,
    private val receiptContainer: ReceiptContainerEntity
) {
    suspend operator fun invoke() {
        viewModel.goodsRepository.addRelatedGoodToReceipt(
            request,
            receiptContainer,
            viewModel.receiptType,
            viewModel.errorMessage,
            SelectedIdHandler(viewModel)
        )
    }

    class SelectedIdHandler(private val viewModel: ReceiptsRetailViewModel) : (Long) -> Unit {
        override operator fun invoke(selectedId: Long) {
            // The handler is a plain function type rather than a suspend one, so it starts a
            // coroutine in viewModelScope to run UpdateReceiptAction for the selected id.
            viewModel.viewModelScope.launch {
                UpdateReceiptAction(viewModel, selectedId).invoke()
            }
        }
    }
}
