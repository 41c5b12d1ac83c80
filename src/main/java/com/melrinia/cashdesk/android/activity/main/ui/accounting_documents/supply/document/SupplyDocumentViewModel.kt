/*
 * Holds the state of a screen that shows one supply document, identified by the "document_id"
 * saved-state string parsed to a Long. At construction a coroutine either posts notFoundEvent when
 * no id was given or starts loading the document from the repository into document. The row list,
 * list state and item events are exposed for observers, but none of them is written in this class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import app.repository.AccountingDocumentsRepository
import kotlinx.coroutines.launch
import supplydocument.DocumentListState
import documentrows.DocumentRow

class SupplyDocumentViewModel(
    context: Context,
    val userContext: UserContext,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
):
    BaseViewModel() {

    /**
     * Id документа
     */
    var documentId = state.get<String>("document_id")?.toLong()

    //Загруженный документ
    var document: DocumentEntity? = null

    val emptyLiveData = MutableLiveData<Any>()

    /**
     * Starts as an empty list, so observers get a value before any rows exist.
     */
    val rows = MutableLiveData<List<DocumentRow>>(listOf())
    val rowsView : LiveData<List<DocumentRow>> = rows

    //Статус загрузки
    val loadingEvent = MutableLiveData<Event<Boolean>>()

    val listState = DocumentListState()

    val objectEvent = MutableLiveData<Event<Any?>>()

    val stringEvent = MutableLiveData<Event<String?>>()

    val notFoundEvent = MutableLiveData<Event<Any?>>()

    val openItemEvent = MutableLiveData<Event<DocumentItem>>()
    val editItemEvent = MutableLiveData<Event<DocumentItem>>()
    val deleteItemEvent = MutableLiveData<Event<DocumentItem>>()


    val items = ArrayList<Any?>()


    init {
        viewModelScope.launch {

            //Документ не указан
            if (documentId == null) {
                // Event wraps a fresh Any as a signal with no payload, posted through postValue.
                notFoundEvent.postValue(
                    Event(Any())
                )
            } else {
                try {
                    loadDocument()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Starts its own coroutine and returns at once, so document is set some time after
     * loadDocument has returned.
     */
    private fun loadDocument() {
        viewModelScope.launch {
            // documentId is a var, so it is read again here, and nothing is loaded if it is null
            // by the time the coroutine runs.
            val id = documentId ?: return@launch
            document = accountingDocumentsRepository.getDocumentById(id)
        }
    }
}
