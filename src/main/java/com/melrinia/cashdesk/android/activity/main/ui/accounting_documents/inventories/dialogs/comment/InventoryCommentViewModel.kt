/*
 * Lets a dialog edit the comment of one stored inventory document. The document id comes from
 * saved state. Init loads the document, keeps its number and fills the bound comment state. Save
 * passes the work to InventoryCommentDoneLambda through CoroutineLauncher, and InventoryData
 * carries a description and a number.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import android.view.View
import app.coroutines.CoroutineLauncher
import inventory.dialogs.CommentState
import app.db.dao.InventoryDocumentDao
import kotlinx.coroutines.launch

class InventoryCommentViewModel constructor(
    context: Context,
    userContext: UserContext,
    private val repository: InventoryDocumentDao,
    state: SavedStateHandle
) : ViewModel() {
    val loadedEvent = MutableLiveData<Any>()
    private val _resultEvents = MutableLiveData<Event<InventoryData>>()
    val resultEventsLive: MutableLiveData<Event<InventoryData>> = _resultEvents
    /**
     * Read eagerly, so building the view model without inventory_id in saved state throws at once.
     */
    private val inventoryId = state.get<Long>("inventory_id")!!
    val commentState = CommentState()
    private var document: InventoryDocumentEntity? = null
    var inventoryNumber: Long? = null

    init {
        viewModelScope.launch {
            document = repository.getById(inventoryId)
            // Throws if getById returns null. A number that is not a plain integer, such as
            // "A-12", fails toLong with NumberFormatException. A null number leaves
            // inventoryNumber null.
            inventoryNumber = document!!.documentNumber?.toLong()

            commentState.comment = document!!.description ?: ""
            // data binding id of the comment text property
            commentState.notifyPropertyChanged(164)

        }
    }

    /** The done button: hands the edited comment back to the inventory. */
    fun save(view: View) {
        CoroutineLauncher.launch(viewModelScope, block = InventoryCommentDoneLambda(this, null))
    }

    data class InventoryData(
        val description: String,
        val inventoryNumber: Long?
    )
}
