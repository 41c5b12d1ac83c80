/*
 * Backs the screen that sends one receipt: it reads the required local and server ids from saved
 * state and, after its fields are initialized, launches a ReceiptSendLoader given this view model
 * in viewModelScope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import app.common.log.FileLogger
import receiptsend.ReceiptSendLoader
import app.repository.ReceiptsRepository
import app.base.BaseViewModel
import app.base.Event

class ReceiptSendViewModel(
	val receiptsRepository: ReceiptsRepository,
	val logger: FileLogger,
	state: SavedStateHandle
) : BaseViewModel() {
	val receiptId: Long = state.get<Number>("id")!!.toLong()
	val receiptServerId: Long = state.get<Number>("serverId")!!.toLong()

	val message = MutableLiveData("")
	val result = MutableLiveData<Event<Any>>()

	/**
	 * Reading this before it is assigned throws UninitializedPropertyAccessException.
	 */
	lateinit var receipt: ReceiptContainerEntity

	init {
		viewModelScope.launch(block = ReceiptSendLoader(this, null))
	}
}
