/*
 * Backs the cash entry or payout dialog. The isEntryCash flag from the saved state chooses whether
 * PaymentData gets the ENTRY or the PAY description. addAmount then grows the total, which
 * PaymentData holds as a string. The UI binds to paymentData and observes loadingEvent and
 * resultEvent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import app.base.BaseViewModel
import app.base.Event

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType
import com.melrinia.cashdesk.android.core.utils.MathUtils

import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.EvneVexRepository

import h6.PaymentData

import java.math.BigDecimal

import kotlinx.coroutines.launch

class IntroductionPaymentViewModel(
        private val context: Context,
        private val receiptSessionsRepository: ReceiptSessionsRepository,
        tradeObjectRepository: EvneVexRepository,
        private val organizationRepository: OrganizationRepository,
        private val onlineOrdersRepository: OnlineOrdersRepository,
        savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val paymentData: PaymentData = PaymentData()
    val loadingEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val resultEvent: MutableLiveData<Event<ReportsViewModel.ShiftDocument>> = MutableLiveData()

    /**
     * The !! throws when the argument was not passed, so every caller must supply isEntryCash.
     */
    private val isEntryCash: Boolean = savedStateHandle.get<Boolean>("isEntryCash")!!

    init {
        viewModelScope.launch {
            if (isEntryCash) {
                paymentData.setDescription(PayCashType.ENTRY.description)
            } else {
                paymentData.setDescription(PayCashType.PAY.description)
            }
        }
    }

    /**
     * Parses the current total as a BigDecimal and combines it with value through MathUtils.sum,
     * then stores the result's toString back. An empty total is read as "0", because
     * BigDecimal("") throws. For example, an empty total and value 100 pass 0 and 100 to the sum.
     * A total holding non-numeric text still throws NumberFormatException here.
     */
    fun addAmount(value: Int) {
        paymentData.setTotal(MathUtils.sum(java.math.BigDecimal(if (paymentData.getTotal().isEmpty()) "0" else paymentData.getTotal()), BigDecimal.valueOf(value.toLong())).toString())
        // binding id of the total property
        paymentData.notifyPropertyChanged(469)
    }
}
