/*
 * Asks the repository for goods related to a receipt request, reporting errors to the error
 * message controller.
 */
package app.calretec.callbacks

import app.base.Event
import app.repository.NomenclatureRepository2
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel

suspend fun CalretecViewModel.loadRelatedGoodsSelection(requestData: NomenclatureRepository2.ReceiptRequest) =
    nomenclatureRepository.loadRelatedGoods(
        requestData = requestData,
        receipt = receipt,
        receiptType = receiptType,
        onError = errorMessageController,
        showRelatedCalretec = {
            emptyEvents.postValue(Event(Any()))
        }
    )
