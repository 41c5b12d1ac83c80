/*
 * Holds the state for a customer-info screen. The receiptId and ffdVersion come from the
 * SavedStateHandle, and a ContextHelper wraps the Android context. Loading flags and the receipt
 * are exposed to the view as LiveData. Construction at once launches loadCustomerInfo in
 * viewModelScope, so values arrive asynchronously, after observers attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import kotlinx.coroutines.launch
import y5.ContextHelper

class LegalCustomerInfoViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val receiptsRepository: ReceiptsRepository
) : BaseViewModel() {
    /**
     * Null when the saved state has no receiptId key, since SavedStateHandle.get returns null for
     * a missing entry.
     */
    private val receiptId: Long? = state.get<Long>("receiptId")
    private val ffdVersion: String? = state.get<String>("ffdVersion")
    private val contextHelper: ContextHelper = ContextHelper(context)
    private val _loadingLiveData = MutableLiveData<Event<Boolean>>()
    val loadingLiveData: MutableLiveData<Event<Boolean>> = _loadingLiveData
    val receipt = MutableLiveData<ReceiptContainerEntity>()

    init {
        viewModelScope.launch {
            loadCustomerInfo()
        }
    }

}
