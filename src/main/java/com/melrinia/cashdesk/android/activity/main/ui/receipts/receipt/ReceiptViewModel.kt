/*
 * Backs a single-receipt screen: it takes the receipt's local and server ids from saved state,
 * exposes the receipt, organization and user context as LiveData, and, once all fields are set,
 * launches a ReceiptLoader given this view model in viewModelScope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import receiptview.ReceiptEventBus
import receiptview.ReceiptLoader
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import app.base.BaseViewModel

class ReceiptViewModel(
	val context: Context,
	state: SavedStateHandle,
	val userContext: UserContext,
	val organizationRepository: OrganizationRepository,
	val receiptsRepository: ReceiptsRepository
) : BaseViewModel() {
	val eventBus = ReceiptEventBus()

	/**
	 * A missing id key makes !! throw during construction; any Number type is accepted and widened
	 * to Long.
	 */
	val receiptId: Long = state.get<Number>("id")!!.toLong()
	val receiptServerId: Long = state.get<Number>("serverId")!!.toLong()

	val receiptLiveData = MutableLiveData<ReceiptContainerEntity>()
	/**
	 * Same instance as receiptLiveData, not a copy, so values posted through either reach
	 * observers of both.
	 */
	val receiptAlias: MutableLiveData<ReceiptContainerEntity> = receiptLiveData
	val userContextLiveData = MutableLiveData<UserContext>().apply {
		postValue(userContext)
	}
	val organizationLiveData = MutableLiveData<OrganizationEntity?>()
	val organizationAlias: MutableLiveData<OrganizationEntity?> = organizationLiveData

	init {
		viewModelScope.launch(block = ReceiptLoader(this, null))
	}
}
