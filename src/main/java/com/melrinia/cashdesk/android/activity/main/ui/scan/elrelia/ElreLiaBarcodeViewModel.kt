/*
 * Takes a scanned nomenclature entry and hands it to a suspend handler launched in viewModelScope,
 * chosen by the id of the screen that opened the scanner. That id, the selected boxes, the
 * document id and the document item id arrive as string navigation arguments in SavedStateHandle
 * and are parsed once, at construction. loadingEvents and selectionEvents carry one-shot Event
 * values to the UI, and errorEvents from BaseViewModel carries error text. A companion extension
 * wraps one entry as a single-item CalretecDataWrapper.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import app.repository.AccountingDocumentsRepository
import app.repository.NomenclatureRepository
import app.common.log.FileLogger
import kotlinx.coroutines.launch
import java.math.BigDecimal

class ElreLiaBarcodeViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val repository: NomenclatureRepository,
    private val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * The id is stored as a string: a missing key gives null, and a non-numeric value makes toInt
     * throw while the view model is being built.
     */
    private val previousFragmentId = state.get<String>("previous_fragment_id")?.toInt()
    /**
     * Decodes a JSON array of strings, for example ["A1","B2"] into a List<String>. TypeToken
     * supplies the element type, which a plain List class cannot carry. A JSON null literal makes
     * the !! throw, and a missing key leaves the field null.
     */
    private val selectedBoxes = state.get<String>("selected_boxes")?.let {
        val listType = TypeToken.getParameterized(List::class.java, String::class.java).type
        gson.fromJson<List<String>>(it, listType)!!
    }
    private var documentItems: MutableList<DocumentItem> = mutableListOf()
    /**
     * A missing document or item id gives null, and a non-numeric value makes toLong throw.
     */
    private val documentId = state.get<String>("document_id")?.toLong()
    private val documentItemId = state.get<String>("document_item_id")?.toLong()

    val loadingEvents = MutableLiveData<Event<Boolean>>()

    val selectionEvents = MutableLiveData<Event<NomenclatureSelectionInfo>>()

    fun addScannedItem(nomenclature: NomenclatureEntity) {
        try {
            // The when has no else branch, so a null or unlisted screen id launches nothing and
            // posts no loading event.
            when (previousFragmentId) {
                R.id.purchaseInvoiceFragment -> {
                    viewModelScope.launch {
                        AddToPurchaseInvoiceCoroutine(nomenclature)
                    }
                }
                R.id.inventoryFragment -> {
                    viewModelScope.launch {
                        AddToInventoryCoroutine(nomenclature)
                    }
                }
                R.id.displacementDocumentFragment -> {
                    viewModelScope.launch {
                        AddToDisplacementCoroutine(nomenclature)
                    }
                }
                // Only this screen passes documentItemId. The supply, box and jaldaTor screens
                // share the same handler with the default null.
                R.id.ralbeVoFragment -> {
                    viewModelScope.launch {
                        AddToSupplyCoroutine(nomenclature, documentItemId)
                    }
                }
                R.id.supplyDocumentFragment, R.id.addBoxFragment, R.id.jaldaTorFragment -> {
                    viewModelScope.launch {
                        AddToSupplyCoroutine(nomenclature)
                    }
                }
            }
        } catch (e: Exception) {
            // The error is logged first, then loading is turned off, then the localized message is
            // posted, so the UI stops its progress state when the error arrives.
            FileLogger.signalError(context)
            loadingEvents.postValue(Event(false))
            errorEvents.postValue(Event(context.getString(R.string.add_scanned_item_error)))
        }
    }

    /**
     * A null documentItemId is the default for callers that have no specific document item.
     */
    private suspend fun AddToSupplyCoroutine(nomenclature: NomenclatureEntity, documentItemId: Long? = null) {
        loadingEvents.postValue(Event(true))

    }

    private suspend fun AddToDisplacementCoroutine(nomenclature: NomenclatureEntity) {

    }

    private suspend fun AddToInventoryCoroutine(nomenclature: NomenclatureEntity) {
        loadingEvents.postValue(Event(true))

    }

    private suspend fun AddToPurchaseInvoiceCoroutine(nomenclature: NomenclatureEntity) {

        loadingEvents.postValue(Event(true))

    }

    /**
     * Pairs the calretec found for a scanned code with that code, for when one code yields a
     * choice.
     */
    data class NomenclatureSelectionInfo(
        val calretec: List<NomenclatureEntity>,
        val code: String
    )

    companion object {
        /**
         * Builds a map with one entry keyed by the nomenclature id. The entry copies name,
         * picture, selling price and purchase price, and passes BigDecimal.ONE as the last field.
         * For id 42 the result wraps {42 → NomenclatureData(42, …, ONE)}.
         */
        private fun ElreLiaBarcodeViewModel.toCalretecDataWrapper(
            nomenclature: NomenclatureEntity
        ): CalretecDataWrapper {
            val map = mutableMapOf<Long, NomenclatureData>().apply {
                put(
                    nomenclature.id, NomenclatureData(
                        nomenclature.id,
                        nomenclature.name,
                        nomenclature.picture,
                        nomenclature.sellingPrice,
                        nomenclature.purchasePrice,
                        BigDecimal.ONE
                    )
                )
            }
            return CalretecDataWrapper(map)
        }
    }

}
