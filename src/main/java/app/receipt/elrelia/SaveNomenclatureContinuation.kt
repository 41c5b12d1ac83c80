/*
 * Adds a nomenclature item with a barcode and quantity to a receipt through the repository, then
 * signals that the receipt was updated and releases the processing flag. The repository receives
 * callbacks: one mirrors the resolved item name and quantity into the lookup state, two forward
 * info and error texts to the view model's message LiveData, and two post a success or failure
 * event.
 */
package app.receipt.elrelia

import app.base.Event
import app.database.migrations.ProviderHelper
import app.receipts.retail.NomenclatureQuantity
import app.receipts.retail.ReceiptEvent
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal

class SaveNomenclatureContinuation(
    private val viewModel: ReceiptElreLiaBarcodeViewModel,
    private val nomenclature: NomenclatureEntity,
    private val barcode: String?,
    private val quantity: BigDecimal,
    private val receiptContainer: ReceiptContainerEntity
) {

    suspend fun execute() {
        val nom = nomenclature
        val q = quantity
        val b = barcode
        val receiptC = receiptContainer
        // 305 and 437 are the binding ids of the updated properties
        val callback = fun(nq: NomenclatureQuantity) {
            // The lookup state's barcode and comment fields are reused to show the item name,
            // empty when null, and its formatted quantity.
            viewModel.lookupState.barcode = nq.name ?: ""
            viewModel.lookupState.notifyPropertyChanged(305)
            viewModel.lookupState.comment = PriceFormat.formatQuantity(nq.quantity)
            viewModel.lookupState.notifyPropertyChanged(437)
        }
        viewModel.nomenclatureRepository.processNomenclature(
            nom.id,
            b,
            q,
            null,
            null,
            receiptC,
            callback,
            { ProviderHelper.postMessage(it, viewModel.infoMessage) },
            { ProviderHelper.postMessage(it, viewModel.errorMessage) },
            { viewModel.successLiveData.postValue(Event(true)) },
            { viewModel.successLiveData.postValue(Event(false)) },
            null
        )
        // This is posted once processNomenclature returns, whichever outcome callback it invoked.
        viewModel.scanStateLiveData.postValue(
            ReceiptEvent(receiptContainer, ReceiptEventActionType.UPDATED, null)
        )

        viewModel.isProcessing = false
    }

}
