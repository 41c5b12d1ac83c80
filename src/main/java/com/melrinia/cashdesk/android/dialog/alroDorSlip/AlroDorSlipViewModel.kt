/*
 * Builds an AlroDorSlipAction around this view model and launches it in viewModelScope during
 * construction. Receipt and server ids come from the saved state. The receipt, organization and
 * printer settings start unset and throw if read before they are assigned. Print progress is
 * exposed as LiveData of Event-wrapped PrintState.
 */
package com.melrinia.cashdesk.android.dialog.alroDorSlip

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.repository.DevicesRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import kotlinx.coroutines.launch
import alrodor.PrintState
import printcopyslip.AlroDorSlipAction

class AlroDorSlipViewModel
constructor(
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val organizationRepository: OrganizationRepository,
    private val devicesRepository: DevicesRepository,
    state: SavedStateHandle
): BaseViewModel() {

    lateinit var receipt: ReceiptContainerEntity
    lateinit var organization: OrganizationEntity
    lateinit var printerSettings: List<PrinterSettingEntity>

    // A missing "id" or "serverId" key throws during construction because of the non-null
    // assertion.
    val receiptId: Long = state.get<Long>("id")!!
    val serverId: Long = state.get<Long>("serverId")!!

    private val _printState = MutableLiveData<Event<PrintState>>()
    val printState: LiveData<Event<PrintState>> = _printState


    // Declared last, so both ids and the print state holder exist before the slip action starts;
    // viewModelScope cancels it when the view model is cleared.
    init {
        // Запускаем в отдельной корутине
        viewModelScope.launch(block = AlroDorSlipAction(this))

    }
}
