/*
 * Exposes one read-only LiveData of Event-wrapped values for the payment verification result,
 * backed by a private mutable holder.
 */
package com.melrinia.cashdesk.android.dialog.paymentVerificationNotification

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class PaymentVerificationNotificationViewModel
constructor(state: SavedStateHandle): BaseViewModel() {

    private val _verificationResult = MutableLiveData<Event<Any>>()
    val verificationResultView: LiveData<Event<Any>> = _verificationResult

}
