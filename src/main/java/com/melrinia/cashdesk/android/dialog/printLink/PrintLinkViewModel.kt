/*
 * Holds the state of a print-link dialog for one order, reading the order id from the saved-state
 * arguments. Receipt loading starts when the view model is built. The dialog observes loadStates
 * for one-shot events.
 */
package com.melrinia.cashdesk.android.dialog.printLink

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import kotlinx.coroutines.launch

class PrintLinkViewModel(
    context: Context,
    val receiptsRepository: ReceiptsRepository,
    val organizationRepository: OrganizationRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * The "id" argument must be present and hold a Long; otherwise the !! or the cast throws while
     * the view model is being created.
     */
    val orderId: Long = state["id"]!!

    /**
     * Reading either lateinit property before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var organization: OrganizationEntity
    lateinit var receipt: ReceiptContainerEntity

    val loadState = MutableLiveData<Event<Any>>()

    init {
        // Loading runs in viewModelScope, so clearing the view model cancels it.
        viewModelScope.launch {
            loadReceipt()
        }
    }

    val loadStates: LiveData<Event<Any>>
        get() = loadState
}
