/*
 * Loads one displacement document for a comment dialog and exposes its description for editing.
 * The document id is read from the saved state at construction, and a coroutine in the view model
 * scope then fetches the entity and copies its number and description into the fields the view
 * reads. Until that coroutine finishes, document and documentNumber stay null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment

import app.base.Event
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import app.db.dao.DisplacementDocumentDao
import app.db.dao.InventoryDocumentDao
import kotlinx.coroutines.launch
import app.ui.dialogs.ObservableTextModel

class DisplacementDocumentCommentViewModel(
    context: Context,
    userContext: UserContext,
    val preferences: InventoryDocumentDao,
    val documentRepository: DisplacementDocumentDao,
    state: SavedStateHandle
) : ViewModel() {

    var document: DisplacementDocumentEntity? = null
    var documentNumber: Long? = null

    /**
     * The non-null assertion throws at construction if "document_id" is absent; any Number type is
     * accepted and widened to Long.
     */
    val documentId: Long = state.get<Number>("document_id")!!.toLong()

    data class DisplacementDocumentData(val description: String, val documentNumber: Long?)

    val observableDescription = ObservableTextModel()

    val events: MutableLiveData<Any> = MutableLiveData()
    private val dataState = MutableLiveData<Event<DisplacementDocumentData>>()
    val dataStateView: LiveData<Event<DisplacementDocumentData>> = dataState

    init {
        viewModelScope.launch {
            this@DisplacementDocumentCommentViewModel.document = this@DisplacementDocumentCommentViewModel.documentRepository.getById(documentId)
            // If getById returns null, this assertion throws and the coroutine stops before the
            // description is set.
            documentNumber = document!!.documentNumber?.toLong()
            // A null description becomes an empty string, so the text model never receives null.
            observableDescription.text = document!!.description.orEmpty()
            observableDescription.notifyPropertyChanged(164)
        }
    }

}
