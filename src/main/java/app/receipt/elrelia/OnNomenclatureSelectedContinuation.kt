/*
 * Continues adding a selected nomenclature item to the current receipt. It first replaces the
 * receipt's items with the merged list and saves the receipt. It then hands the item, base price
 * and fiscal code to the repository's processNomenclature. Each callback turns a step the
 * repository may request into a screen navigation with JSON-serialized arguments, a posted
 * message, or a LiveData success, error or update event.
 */
package app.receipt.elrelia

import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.database.migrations.ProviderHelper
import app.receipts.retail.ReceiptEvent
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal
import kotlinx.coroutines.launch

suspend fun ReceiptElreLiaBarcodeViewModel.onNomenclatureSelectedContinuation(
    master: ReceiptContainerEntity,
    select: NomenclatureEntity,
    price: BigDecimal,
    fiscalCode: String,
    navController: NavController
) {
    // Every receipt read uses !!, so this throws if no receipt is loaded. The items are replaced
    // before saveReceipt so that the saved copy holds the merged list.
    receipt!!.receipt.items = ReceiptItemMerger.mergeItems(receipt!!)

    connectedFlag.saveReceipt(null, receipt!!, null)

    // Processing works on master, its type and its id, while the merge and save above work on
    // receipt. Info and error texts go through ProviderHelper.postMessage to the matching
    // LiveData. Callbacks given as empty lambdas do nothing on this screen, and openSelectUom is
    // passed as null.
    nomenclatureRepository.processNomenclature(
        nomenclature = select,
        type = master.receipt.type,
        docContainer = master,
        basePrice = price,
        infoMessage = { msg -> ProviderHelper.postMessage(msg, infoMessage) },
        errorMessage = { msg -> ProviderHelper.postMessage(msg, errorMessage) },
        fiscalCode = fiscalCode,
        openAnalogFragment = { data ->
            navController.navigate(
                ReceiptElreLiaToAnalogueDirections(
                    toJson(data)!!
                )
            )
        },
        openFeatures = { _ ->
        },
        openDataMatrixFragment = {
            navController.navigate(
                ReceiptElreLiaToDataMatrixDirections(
                    toJson(NomenclatureData(select.id, select.name, select.picture, select.sellingPrice, select.purchasePrice, null))!!,
                    master.receipt.type.toString()
                ).apply { setOpenedFromElreLia(true) }
            )
        },
        openExciseFragment = { },
        openDescriptionFragment = { },
        openUomDetails = { },
        openSelectUom = null,
        openSelectModifiers = { data ->
            navController.navigate(
                ReceiptElreLiaToModifiersDirections(
                    toJson(data)!!,
                    receiptType
                )
            )
        },
        openSelectIncludedProducts = { data, nomenclatureData ->
            navController.navigate(
                ReceiptElreLiaToRelatedGoodsDirections(
                    toJson(data)!!,
                    receiptType
                ).apply { setNomenclatureData(nomenclatureData) }
            )
        },
        openChoseMarksBottomSheet = { _ ->
            // Empty for elrelia
        },
        openCalculatorFragment = { data ->
            navController.navigate(
                ReceiptElreLiaToNomenclatureCalculateDirections(
                    data.nomenclatureId, data.name, data.factor, data.minimumValue, receiptType
                )
            )
        },
        openWeightFragment = { code, modifiers, relatedGoods ->
            select.code = code
            val data = nomenclatureRepository.toNomenclatureData(select, BigDecimal.ONE, false)
            navController.navigate(
                ReceiptElreLiaToWeightDirections(data, receiptType).apply {
                    // The weight screen gets the container id from master. Its data was built
                    // after select.code was overwritten with the passed code, so the code and
                    // dataMatrix it receives reflect that code.
                    setReceiptId(master.id)
                    // Marks the weight screen as opened from the receipt flow and from elrelia,
                    // which can change where it returns.
                    setNavReceipts(true)
                    setDataMatrix(data.dataMatrix)
                    // Modifiers and related goods are optional. Null values stay null, and
                    // non-null values are sent as JSON strings.
                    setModifiersData(modifiers?.let { toJson(it) })
                    setRelateGoodsData(relatedGoods?.let { toJson(it) })
                    setOpenedFromElreLia(true)
                }
            )
        },
        openWeightChoiseFragment = { code, quantity ->
            viewModelScope.launch {
                // saveNomenclature runs in a new coroutine in viewModelScope and is not awaited,
                // so this callback returns at once. The save is cancelled if the view model is
                // cleared first.
                saveNomenclature(select, code, quantity, master)
            }
        },
        showSuccess = { successLiveData.postValue(Event(true)) },
        showError = { successLiveData.postValue(Event(false)) },
        postUpdateEvent = { scanStateLiveData.postValue(ReceiptEvent(master, ReceiptEventActionType.UPDATED, null)) }
    )

}
