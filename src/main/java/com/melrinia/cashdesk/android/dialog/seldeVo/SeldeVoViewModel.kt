/*
 * Backs a refund confirmation dialog for an online order, reading the order id and an optional
 * payment id from the arguments. When a payment id is given, dialogState gets the refund title,
 * question and button text; otherwise it keeps what RefundDialogState sets itself. Close, refund
 * and navigation requests leave through separate one-shot LiveData streams.
 */
package com.melrinia.cashdesk.android.dialog.seldeVo

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.R
import app.repository.OnlineOrdersRepository
import s8.RefundDialogState

class SeldeVoViewModel(
    context: Context,
    state: SavedStateHandle,
    onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {
    val orderId: Long = state["id"]!!
    /**
     * "orderPaymentId" arrives as a string. A missing value stays null, while a non-numeric value
     * makes toLong throw NumberFormatException during construction.
     */
    val orderPaymentId: Long? = state.get<String>("orderPaymentId")?.toLong()

    val dialogState = RefundDialogState(context).apply {
        if (orderPaymentId != null) {
            title = context.getString(R.string.refund_question_title)
            question = context.getString(R.string.refund_question)
            buttonText = context.getString(R.string.refund)
        }
    }
    val closeEvent = MutableLiveData<Event<Any>>()
    val closeEvents: LiveData<Event<Any>>
        get() = closeEvent
    /**
     * Refund events carry a Long, unlike the payload-free close and navigation events.
     */
    val refundEvent = MutableLiveData<Event<Long>>()
    val refundEvents: LiveData<Event<Long>>
        get() = refundEvent
    val navigationEvent = MutableLiveData<Event<Any>>()
    val navigationEvents: LiveData<Event<Any>>
        get() = navigationEvent
}
