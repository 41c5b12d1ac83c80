/*
 * Reads navigation arguments from the saved state: the id of the screen the scanner was opened
 * from, a JSON list of box ids, and a document and document item id. When a scanned nomenclature
 * arrives, it routes it to the add-item routine for that screen's document type, each in its own
 * viewModelScope coroutine. If dispatching the item throws, it vibrates, clears the loading flag
 * and posts an error message. It can also wrap one nomenclature into a CalretecDataWrapper with
 * quantity one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.base.Event
import app.repository.AccountingDocumentsRepository
import app.repository.NomenclatureRepository
import app.util.vibrate2
import app.elrelia.addBoxItem
import app.elrelia.addDisplacementItem
import app.elrelia.addInventoryItem
import app.elrelia.addPurchaseInvoiceItem

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.repository.MsposRepository
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken

import java.math.BigDecimal

import kotlinx.coroutines.launch

class ElreLiaViewModel(
    val context: Context,
    val userContext: UserContext,
    val scanRepository: NomenclatureRepository,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
    msposRepository: MsposRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Ids are stored in the saved state as strings. The value is null when the key is absent, and
     * toInt throws NumberFormatException for a non-numeric string.
     */
    val previousFragmentId: Int? = state.get<String>("previous_fragment_id")?.toInt()
    /**
     * Gson parses a JSON array string using a parameterized List<String> type token, so
     * "[\"a\",\"b\"]" becomes ["a", "b"]. The value is null when the key is absent.
     */
    val selectedBoxIds: List<String>? = state.get<String>("selected_boxes")?.run {
        gson.fromJson<List<String>>(
            this,
            TypeToken.getParameterized(
                List::class.java,
                String::class.java
            ).type
        )
    }
    val documentItemId: Long? = state.get<String>("document_item_id")?.toLong()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var documentItems: List<DocumentItem>
    val documentId: Long? = state.get<String>("document_id")?.toLong()

    val loadingState: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private val openScreenList: MutableList<String> = mutableListOf()

    /**
     * Nothing happens when previousFragmentId is null or matches none of the listed screens. Each
     * matching branch launches a coroutine and returns at once, without waiting for the item to be
     * added.
     */
    fun addScannedItem(nomenclature: NomenclatureEntity) {
        try {
            val fragmentIdWhereAddItem = previousFragmentId
            if (fragmentIdWhereAddItem != null) {
                // The target document depends on the screen the scanner was opened from
                when (fragmentIdWhereAddItem) {
                    R.id.purchaseInvoiceFragment ->
                        viewModelScope.launch {
                            addPurchaseInvoiceItem(nomenclature)
                        }
                    R.id.inventoryFragment ->
                        viewModelScope.launch {
                            addInventoryItem(nomenclature)
                        }
                    R.id.displacementDocumentFragment ->
                        viewModelScope.launch {
                            addDisplacementItem(nomenclature)
                        }
                    // These three screens share the box path with no item id. The ralbeVo screen
                    // passes documentItemId instead, which is itself null when absent from the
                    // saved state.
                    R.id.addBoxFragment, R.id.supplyDocumentFragment, R.id.jaldaTorFragment ->
                        viewModelScope.launch {
                            addBoxItem(null, nomenclature)
                        }
                    R.id.ralbeVoFragment ->
                        viewModelScope.launch {
                            addBoxItem(documentItemId, nomenclature)
                        }
                }
            }
        } catch (e: Exception) {
            // The error path posts false to loadingState and sends a localized message to
            // errorMessage. postValue works from any thread.
            context.vibrate2()
            loadingState.postValue(Event(false))
            errorMessage.postValue(Event(context.getString(R.string.add_scanned_item_error)))
        }
    }

    /**
     * Pairs the candidate nomenclatures with the barcode that was scanned.
     */
    val selectionInfo = MutableLiveData<Event<NomenclatureSelectionInfo>>()

    data class NomenclatureSelectionInfo(
        val calretec: List<NomenclatureEntity>,
        val barcode: String
    )

    /**
     * Builds a single-entry map keyed by the nomenclature id. It copies the selling price as price
     * along with the purchase price, and fixes the quantity at BigDecimal.ONE.
     */
    fun wrapNomenclature(
        nomenclature: NomenclatureEntity
    ): CalretecDataWrapper {

        val calretecDataMap: MutableMap<Long, NomenclatureData> = mutableMapOf()

        calretecDataMap[nomenclature.id] = NomenclatureData(
            nomenclatureId = nomenclature.id,
            name = nomenclature.name,
            picture = nomenclature.picture,
            price = nomenclature.sellingPrice,
            purchasePrice = nomenclature.purchasePrice,
            quantity = BigDecimal.ONE
        )

        return CalretecDataWrapper(calretecDataMap)
    }
}
