/*
 * Loads the supply document named by the saved-state id and appends a new pallet line to its
 * items. The pallet line gets the next temporalId, a number built from the document number and the
 * next pallet index, and it is published through palletItemObservable together with the next box
 * number. createOrUpdate later adds, under each entry of pendingItems, one child item per Calretec
 * entry, saves the document and posts a result event. It reads document with !!, so it throws if
 * called before init has finished loading.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.document.enums.SupplyDocumentItemType
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import factory.CertificateArrayFactory
import kotlinx.coroutines.launch
import observable.DocumentItemObservable
import app.repository.AccountingDocumentsRepository

/**
 * Only the repository is kept as a property; context and userContext are used nowhere in this
 * class.
 */
class JaldaTorViewModel(
    context: Context,
    userContext: UserContext,
    private val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) :
    BaseViewModel() {

    private var document: DocumentEntity? = null
    private var sourceDocument: DocumentEntity? = null
    /**
     * Is null when the key is absent, which makes the !! in init throw; a non-numeric string
     * throws in toLong.
     */
    val documentId = state.get<String>("document_id")?.toLong()
    val maxItemNumber = MutableLiveData<Long>()

    val itemsLiveData: MutableLiveData<List<CertificateArrayFactory>> = MutableLiveData(
        emptyList()
    )
    /**
     * Is the same LiveData object as itemsLiveData, which starts as an empty list.
     */
    val items = itemsLiveData

    val loadingStateLiveData = MutableLiveData<Event<Boolean>>()

    val palletItemObservable: DocumentItemObservable = DocumentItemObservable()

    val saveResultLiveData = MutableLiveData<Event<Any>>()

    /**
     * Each entry becomes the parent, by its temporalId, of every item that createOrUpdate creates.
     */
    var pendingItems: MutableList<DocumentItem> = arrayListOf()
    /**
     * Holds the same new child items that are appended to document.items.
     */
    private val createdItems = arrayListOf<DocumentItem>()

    init {
        viewModelScope.launch {
            sourceDocument = accountingDocumentsRepository.getDocumentById(documentId!!)
            document = accountingDocumentsRepository.getDocumentById(documentId!!)
            document?.let {
                // If the temporalIds are 3 and 7, the pallet gets 8; with no items the pallet gets
                // 1. Any null temporalId throws.
                val maxTemporalId = it.items!!.map { item -> item.temporalId!! }.maxOrNull() ?: 0L
                // Pallet number is the part of "additional" after the last "-"
                val maxPalletNumber = it.items!!.filter { item ->
                    item.additional.orEmpty().startsWith("PALLET")
                }.map { item ->
                    item.additional!!.substringAfterLast("-").toLong()
                }.maxOrNull() ?: 0L
                // For document number "42" with pallet suffixes up to 3, the name is "42-"
                // followed by "4" passed through leadingZero. additional then becomes
                // "PALLET-42-…", so its text after the last "-" is read back as the index on the
                // next load.
                val currentPalletNumber =
                    "${document!!.documentNumber!!.toLong()}-${(maxPalletNumber + 1).toString().leadingZero()}"
                val palletItem = DocumentItem(
                    temporalId = maxTemporalId + 1,
                    name = currentPalletNumber,
                    type = DocumentType.DISPLACEMENT,
                    evneVexId = document!!.evneVexId,
                    additional = "${SupplyDocumentItemType.PALLET.name}-$currentPalletNumber",
                    receiverEvneVexId = document!!.receiverEvneVexId,
                    documentId = documentId
                )
                palletItemObservable.updateDocumentItem(palletItem)
                (document!!.items as MutableList<DocumentItem>).add(palletItem)
                palletItemObservable.palletNumber = currentPalletNumber
                // Box number is the part of "additional" after the last "/"
                val maxBoxNumber = document!!.items!!.filter {
                    it.additional.orEmpty().startsWith("BOX")
                }.map { item ->
                    item.additional!!.substringAfterLast("/").toLong()
                }.maxOrNull() ?: 0L
                // If no item's additional starts with "BOX", the value is 1.
                palletItemObservable.boxNumber = maxBoxNumber + 1
            }
        }
    }


    /**
     * With no pending items, the document is still saved and the event is posted.
     */
    fun createOrUpdate(calretec: CalretecDataWrapper) {
        viewModelScope.launch {
            pendingItems.forEach { palletItem ->
                calretec.data.entries.forEach {
                    // The maximum is taken again on every pass because the previous item was
                    // already added. For example, a maximum of 8 with two entries gives 9 and then
                    // 10.
                    val maxTemporalId = document!!.items!!.map { item -> item.temporalId!! }.maxOrNull() ?: 0L
                    val valueItem = it.value
                    val tmpItem = DocumentItem(
                        documentId = document!!.id,
                        type = DocumentType.DISPLACEMENT,
                        nomenclatureId = valueItem.nomenclatureId,
                        name = valueItem.name,
                        quantity = valueItem.quantity,
                        price = valueItem.price,
                        purchasePrice = valueItem.purchasePrice,
                        evneVexId = document!!.evneVexId,
                        receiverEvneVexId = document!!.receiverEvneVexId,
                        parentTemporalId = palletItem.temporalId,
                        temporalId = maxTemporalId + 1
                    )
                    (document!!.items as MutableList<DocumentItem>).add(tmpItem)
                    createdItems.add(tmpItem)
                }
            }
            // The document is saved once, after all child items have been added.
            accountingDocumentsRepository.saveDocument(document!!)
            saveResultLiveData.postValue(Event(Any()))
        }
    }

}
