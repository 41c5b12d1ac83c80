/*
 * Loads a receipt by the id held in saved state and shows its comment for editing through a
 * bindable model. It then writes the edited text back and saves the receipt. The init coroutine
 * must finish before done() runs, because done() dereferences receipt with !!.
 */
package app.receipt.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.db.dao.ReceiptDao
import app.receipts.retail.ReceiptEvent
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch

class ReceiptCommentViewModel(private val receiptSource: ReceiptDao, private val receiptsRepository: ReceiptsRepository, state: SavedStateHandle) : ViewModel()
{
    private var receipt: ReceiptContainerEntity? = null

    /**
     * Construction throws if "receipt_id" is absent from the saved state.
     */
    val receiptId: Long = state["receipt_id"]!!
    /**
     * Defaults to SALE when no type was passed.
     */
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val commentState = ReceiptCommentModel()
    val initialLiveData: MutableLiveData<Event<Any>> = MutableLiveData()
    private val commentLiveData = MutableLiveData<Any>()
    val receiptEvents = MutableLiveData<ReceiptEvent>();
    private val saveEvents = MutableLiveData<Event<Any>>()
    val saveResult = saveEvents

    init
    {
        viewModelScope.launch {
            receipt = receiptSource.findById(receiptId)
            // A null comment is shown as empty text. A receipt that findById cannot find fails
            // here.
            commentState.text = receipt!!.comment ?: ""
            // data-binding id of the comment text property
            commentState.notifyPropertyChanged(120)
            // Posts one event through saveResult once the comment has been loaded.
            saveResult.postValue(Event(Any()))
        }
    }

    fun done()
    {
        viewModelScope.launch {
            // The held entity is changed in place, so the posted UPDATED event carries the new
            // comment.
            receipt!!.comment = commentState.text
            receiptsRepository.saveReceipt(receipt!!)

            receiptEvents.postValue(ReceiptEvent(receipt!!, ReceiptEventActionType.UPDATED, null))
        }
    }



}
