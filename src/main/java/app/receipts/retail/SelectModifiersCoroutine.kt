/*
 * Passes a modifier choice to the goods repository, which writes errors directly into the view
 * model's error stream. The repository returns an id through a callback, and that id drives a
 * receipt update.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import androidx.lifecycle.viewModelScope
import app.repository.NomenclatureRepository
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch

suspend fun ReceiptsRetailViewModel.selectModifiersCoroutine(modifierResponseData: NomenclatureRepository.ModifierResponseData, receiptContainer: ReceiptContainerEntity) {
		goodsRepository.selectModifiers(
			modifierResponseData,
			receiptContainer,
			receiptType,
			errorMessage,
			ApplyModifierIdAction(this))
}
class ApplyModifierIdAction(vm: ReceiptsRetailViewModel) : Function1<Long, Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke(p1: Long) {
				// invoke is not suspending, so the update is launched on viewModelScope and is
				// cancelled if the view model is cleared.
				vm.viewModelScope.launch {
						vm.updateReceipt(p1)
				}
		}
}
