/*
 * Builds an AlroDorAction around this view model and launches it in viewModelScope during
 * construction. Receipt and server ids come from the saved state. The receipt, organization and
 * printer settings start unset and throw if read before they are assigned. Print progress reaches
 * the view as LiveData of Event-wrapped PrintState.
 */
package com.melrinia.cashdesk.android.dialog.alroDor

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
import alrodor.AlroDorAction
import alrodor.PrintState

class AlroDorViewModel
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


    // Runs after the property initializers above, so both ids and the print state holder exist
    // when the action starts; the main-immediate dispatcher of viewModelScope may start it inside
    // the constructor.
    init {
        // Запускаем в отдельной корутине
        viewModelScope.launch(block =
                AlroDorAction(
                        this
                ))

    }
}
