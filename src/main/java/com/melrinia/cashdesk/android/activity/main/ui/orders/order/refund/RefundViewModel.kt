/*
 * Holds the payment being refunded, parsed from the JSON string passed in the receipt entry. It
 * also holds the two event streams that the refund dialog observes to close itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.base.Event

class RefundViewModel(context: Context, state: SavedStateHandle): ViewModel() {
    /**
     * The payment is parsed as soon as the view model is built, so the receipt entry must already
     * hold JSON for an OnlineOrderPayment.
     */
    val payment: OnlineOrderPayment = Gson().fromJson(state.get<String>("receipt"),
        object : TypeToken<OnlineOrderPayment>() {}.type)

    val paymentResult = MutableLiveData<Event<OnlineOrderPayment>>()
    val dismissEvent = MutableLiveData<Event<Any>>()
}
