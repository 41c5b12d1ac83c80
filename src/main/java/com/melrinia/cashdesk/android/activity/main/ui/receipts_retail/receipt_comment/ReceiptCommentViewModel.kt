/*
 * Loads a receipt by its id when created and puts its comment into a data-binding observable for
 * editing. Once the receipt has loaded, it posts an event on saveEventLiveData. The receipt field
 * stays null until that coroutine finishes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.hilt.dialog.CommentObservable
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import d8.ReceiptContainerDao
import app.repository.ReceiptsRepository
import kotlinx.coroutines.launch
import app.receipts.retail.ReceiptEvent

class ReceiptCommentViewModel(
    private val receiptSource: ReceiptContainerDao,
    private val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : ViewModel() {

    var receipt: ReceiptContainerEntity? = null

    /**
     * The !! makes construction throw if the navigation state lacks receipt_id.
     */
    private val receiptId: Long = state.get<Long>("receipt_id")!!

    val commentObservable = CommentObservable()

    val pendingAction = MutableLiveData<Any>()
    val commentResult = MutableLiveData<ReceiptEvent>()

    private val _saveEventLiveData = MutableLiveData<Event<Any>>()
    val saveEventLiveData: MutableLiveData<Event<Any>> = _saveEventLiveData

    init {
        viewModelScope.launch {
            receipt = receiptSource.getReceipt(receiptId)
            // A null comment becomes an empty string, so the bound field never shows null; the !!
            // throws if no receipt was found.
            commentObservable.comment = receipt!!.comment ?: ""
            // Data binding id of the comment property
            commentObservable.notifyPropertyChanged(96)
            _saveEventLiveData.postValue(Event(Any()))
        }
    }

}
