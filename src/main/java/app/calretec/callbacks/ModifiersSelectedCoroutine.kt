/*
 * Suspending block that adds the chosen modifier data to the view model's receipt through its
 * repository, posting a new Event to noGoodsEvents when the repository reports no goods.
 */
package app.calretec.callbacks

import app.base.Event
import app.repository.NomenclatureRepository2
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import kotlinx.coroutines.CoroutineScope

class ModifiersSelectedCoroutine(
    private val viewModel: CalretecViewModel,
    private val modifierResponseData: NomenclatureRepository2.ModifierResponseData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Receipt, receipt type and error sink are read from the view model when the block runs,
        // not when it is built.
        viewModel.repository.addNomenclatureWithModifiers(
            modifierResponseData = modifierResponseData,
            receiptEntity = viewModel.receiptEntity,
            receiptType = viewModel.receiptType,
            errorMessages = viewModel.errorMessages,
            noGoodsEvent = { viewModel.noGoodsEvents.postValue(Event(Any())) }
        )
    }
}
