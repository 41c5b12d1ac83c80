/*
 * Hands analogue selection to the goods repository, with the view model's live data wired in
 * through small callback objects. Each callback keeps the view model and posts to exactly one
 * stream: the chosen feature, related goods, info text, error text, or the loading flag. The
 * receipt type and current receipt container are passed as they stand. ReturnUnitAction fills the
 * last callback slot.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import app.repository.NomenclatureRepository
import app.repository.ReturnUnitAction
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData

suspend fun ReceiptsRetailViewModel.selectAnaloguesCoroutine(callback: AnalogueViewModel.AnalogueResultWrapper) {
		// Arguments are positional, so their order must match the repository's parameter list. The
		// two loading actions are distinguished only by the value they post.
		goodsRepository.selectAnalogues(
						callback,
						PostAnaloguesResultAction(this),
						PostRelatedGoodsAction(this),
						receiptType,
						receiptContainer,
						ShowSecondaryMessageAction(this),
						ShowErrorMessageAction(this),
						PostSelectionTrueAction(this),
						PostSelectionFalseAction(this),
						ReturnUnitAction)
}
class PostAnaloguesResultAction(vm: ReceiptsRetailViewModel) : Function1<NomenclatureRepository.ModifiersData, Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke(modifierResponseData: NomenclatureRepository.ModifiersData) {
				vm.selectedFeatureLiveData.postValue(Event(modifierResponseData))
		}
}
/**
 * The related goods and their nomenclature are posted as one Pair, so an observer receives both in
 * a single event.
 */
class PostRelatedGoodsAction(vm: ReceiptsRetailViewModel) : Function2<NomenclatureRepository.RelatedGoodsData, NomenclatureData, Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke(relatedGoodsData: NomenclatureRepository.RelatedGoodsData, nomenclatureData: NomenclatureData) {
				vm.relatedGoodsDataLiveData.postValue(Event(Pair(relatedGoodsData, nomenclatureData)))
		}
}
/**
 * Informational text goes to infoMessage, while ShowErrorMessageAction routes text to
 * errorMessage.
 */
class ShowSecondaryMessageAction(vm: ReceiptsRetailViewModel) : Function1<String, Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke(msg: String) {
				ProviderHelper.postMessage(msg, vm.infoMessage)
		}
}
class ShowErrorMessageAction(vm: ReceiptsRetailViewModel) : Function1<String, Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke(msg: String) {
				ProviderHelper.postMessage(msg, vm.errorMessage)
		}
}
/**
 * Sets the loading flag. PostSelectionFalseAction clears it.
 */
class PostSelectionTrueAction(vm: ReceiptsRetailViewModel) : Function0<Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke() {
				vm.loadingLiveData.postValue(Event(true))
		}
}
class PostSelectionFalseAction(vm: ReceiptsRetailViewModel) : Function0<Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke() {
				vm.loadingLiveData.postValue(Event(false))
		}
}
