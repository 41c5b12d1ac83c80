/*
 * Loads a document by its "document_id" saved-state argument and copies its note into an
 * observable that the comment editor binds to. The loaded document and its number are kept in
 * public fields. done() launches a suspend block through CoroutineLauncher that is given this view
 * model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment

import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import app.db.dao.InventoryDocumentDao
import app.repository.AccountingDocumentsRepository
import kotlinx.coroutines.launch
import app.coroutines.CoroutineLauncher
import welmevex.WelmeVexObservable

class SupplyDocumentCommentViewModel(
    context: Context,
    userContext: UserContext,
    private val commentStore: InventoryDocumentDao,
    private val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Throws during construction when the argument is missing, because !! is applied to the
     * saved-state value.
     */
    private val documentId = state.get<Long>("document_id")!!

    val noteObservable = WelmeVexObservable()

    val saveEvent = MutableLiveData<Event<Any>>()
    val saveResult = MutableLiveData<Event<DocumentCommentData>>()

    /**
     * Same object as saveResult, so either name observes one stream.
     */
    val commentResult = saveResult

    var document: DocumentEntity? = null
    var documentNumber: Long? = null

    init {
        viewModelScope.launch {
            document = accountingDocumentsRepository.getDocument(documentId)
            // A null result from getDocument throws here, inside the launched coroutine.
            documentNumber = document!!.documentNumber?.toLong()
            // A missing note shows as empty text rather than null.
            noteObservable.text = document!!.note ?: ""
            noteObservable.notifyPropertyChanged(164)
        }
    }


    /** The done button: hands the edited comment back to the supply document. */
    fun done() {
        // The block is given this view model, so it can reach the loaded document fields.
        CoroutineLauncher.launch(viewModelScope, block = SupplyDocumentCommentDoneSuspendLambda(this, null))
    }

    data class DocumentCommentData(val description: String, val documentNumber: Long?) {

    }

}
