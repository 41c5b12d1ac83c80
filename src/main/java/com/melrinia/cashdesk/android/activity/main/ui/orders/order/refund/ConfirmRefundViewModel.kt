/*
 * Holds the payment to refund, read from the "receipt" JSON string in saved state, and two
 * one-shot LiveData channels that the dialog observes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.base.Event

class ConfirmRefundViewModel(state: SavedStateHandle) : ViewModel() {
    /**
     * The receipt is parsed once, at construction. The "receipt" entry must hold valid JSON,
     * because a missing entry yields null and fails this non-null property.
     */
    val receiptPayment: OnlineOrderPayment = Gson().fromJson(
        state.get<String>("receipt"),
        object : TypeToken<OnlineOrderPayment>() {}.type
    )

    val paymentResult = MutableLiveData<Event<OnlineOrderPayment>>()
    val closeSignal = MutableLiveData<Event<Any>>()
}
