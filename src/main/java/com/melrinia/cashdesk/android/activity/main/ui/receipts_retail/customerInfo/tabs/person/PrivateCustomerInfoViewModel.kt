/*
 * Holds the state for a private-person customer-info screen, shaped like the legal variant but
 * without an organization repository. Ids come from the SavedStateHandle, and loading flags and
 * the receipt reach the view as LiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.repository.ReceiptsRepository
import kotlinx.coroutines.launch
import z5.ContextHelper

class PrivateCustomerInfoViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository
) : BaseViewModel() {

    private val receiptId = state.get<Long>("receiptId")
    private val ffdVersion: String? = state.get<String>("ffdVersion")

    private val contextHelper = ContextHelper(context)

    private val _loadingLiveData = MutableLiveData<Event<Boolean>>()
    val loadingLiveData: MutableLiveData<Event<Boolean>> = _loadingLiveData

    val receipt = MutableLiveData<ReceiptContainerEntity>()

    /**
     * Runs in viewModelScope, so the load is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    init {
        viewModelScope.launch {
            loadCustomerInfo()
        }
    }

}
