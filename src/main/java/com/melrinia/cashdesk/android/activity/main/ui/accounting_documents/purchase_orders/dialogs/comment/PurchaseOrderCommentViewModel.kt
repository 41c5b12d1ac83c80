/*
 * Loads one purchase order by the id passed in saved state and exposes its number and description
 * to the comment dialog. Loading runs once in a coroutine started at construction, so document,
 * orderNumber and the shown comment stay unset until it completes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.base.Event
import app.db.dao.PurchaseOrderDocumentDao
import app.hilt.dialog.CommentObservable

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity

import kotlinx.coroutines.launch

class PurchaseOrderCommentViewModel(
        context: Context,
        userContext: UserContext,
        val repository: PurchaseOrderDocumentDao,
        state: SavedStateHandle
) : ViewModel() {
    /**
     * Required argument: if purchase_order_id is missing, construction fails with a
     * NullPointerException.
     */
    val orderId: Long = state.get<Long>("purchase_order_id")!!

    val descriptionObservable = CommentObservable()
    val savedEvent = MutableLiveData<Event<Boolean>>()
    var document: PurchaseOrderDocumentEntity? = null
    var orderNumber: String? = null

    val resultEvent = MutableLiveData<Event<PurchaseOrderData>>()
    /**
     * Same LiveData object as resultEvent, exposed under the name the dialog observes.
     */
    val result: MutableLiveData<Event<PurchaseOrderData>> = resultEvent

    init {
        // Load the order and show its current description
        viewModelScope.launch {
            document = repository.getById(orderId)
            // The order must exist, because the !! throws if getById returns null.
            orderNumber = document!!.documentNumber
            // A null description is shown as an empty string.
            descriptionObservable.comment = document!!.description ?: ""
        }
    }

    data class PurchaseOrderData (val description: String, val orderNumber: String?)
}
