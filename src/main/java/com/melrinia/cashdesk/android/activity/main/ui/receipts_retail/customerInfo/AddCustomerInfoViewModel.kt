/*
 * Asks the user whether to clear a receipt's customer data. The dialog takes localized title,
 * message and yes/no texts. Choosing yes clears the customer info of the receipt named in saved
 * state and then posts true to dialogState.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo

import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext

import app.repository.ReceiptsRepository

import kotlinx.coroutines.launch

class AddCustomerInfoViewModel(
        val context: Context,
        state: SavedStateHandle,
        userContext: UserContext,
        val receiptsRepository: ReceiptsRepository
) : BaseViewModel() {

    /**
     * Null when the saved state has no receiptId. In that case the yes action skips clearing but
     * still posts true.
     */
    val receiptId: Long? = state["receiptId"]
    val dialogState: MutableLiveData<Event<Boolean>> = MutableLiveData()

    fun showClearConfirmation() {
        dialogEvent.postValue(Event(DialogData(
            context.getString(R.string.ask_clear_data_title),
            context.getString(R.string.ask_clear_customer_data_message),
            context.getString(R.string.yes),
            context.getString(R.string.no),
            {
                viewModelScope.launch {
                    receiptId?.let { receiptsRepository.clearCustomerInfo(it) }
                    dialogState.postValue(Event(true))
                }
            }
        )))
    }
}
