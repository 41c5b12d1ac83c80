/*
 * Adds a nomenclature to the current receipt with the scanned mark code and quantity, then
 * announces that the receipt was updated. The price and receipt are left null for the repository.
 * Messages and the loading flag go to the view model through callback objects. The resulting
 * quantity is dropped by a no-op callback.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.math.BigDecimal

suspend fun ReceiptsRetailViewModel.selectNomenclatureCoroutine(nomenclatureEntity: NomenclatureEntity, barcode: String, productQty: BigDecimal) {
		goodsRepository.processNomenclature(
			nomenclatureId = nomenclatureEntity.id,
			markCode = barcode,
			quantity = productQty,
			price = null,
			receipt = null,
			receiptContainer,
			IgnoreResultAction.instance,
			ShowNomenclatureMessageAction(this),
			ShowNomenclatureErrorAction(this),
			PostNomenclatureTrueAction(this),
			PostNomenclatureFalseAction(this),
			onPick = null)
		// Posted only after processNomenclature returns. The !! throws if no receipt container is
		// set at that point.
		receiptEventLiveData.postValue(ReceiptEvent(receiptContainer!!, ReceiptEventActionType.UPDATED, null))
}
/**
 * Shared no-op callback for results the caller does not use. instance refers to the object itself.
 */
object IgnoreResultAction : Function1<NomenclatureQuantity, Unit> {
		val instance: IgnoreResultAction = this
		override fun invoke(p1: NomenclatureQuantity) {
		}
}
class ShowNomenclatureMessageAction(vm: ReceiptsRetailViewModel) : Function1<String, Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke(msg: String) {
				ProviderHelper.postMessage(msg, vm.infoMessage)
		}
}
class ShowNomenclatureErrorAction(vm: ReceiptsRetailViewModel) : Function1<String, Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke(msg: String) {
				ProviderHelper.postMessage(msg, vm.errorMessage)
		}
}
/**
 * Raises the loading flag. PostNomenclatureFalseAction posts false to clear it.
 */
class PostNomenclatureTrueAction(vm: ReceiptsRetailViewModel) : Function0<Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke() {
				vm.loadingLiveData.postValue(Event(true))
		}
}
class PostNomenclatureFalseAction(vm: ReceiptsRetailViewModel) : Function0<Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke() {
				vm.loadingLiveData.postValue(Event(false))
		}
}
