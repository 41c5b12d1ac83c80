/*
 * Reads a JSON customer record from saved state and copies its email into a RequisitesBinding for
 * editing. The save outcome and user messages are exposed as read-only LiveData backed by private
 * mutable holders.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.core.gson
import requisites.RequisitesBinding

class EmailEditDialogViewModel
constructor(state: SavedStateHandle): BaseViewModel() {

    // The dialog expects "elnoNex" as a JSON string of ElnoNex, parsed once when
    // the view model is created.
    val elnoNex: OnlineOrderViewModel.ElnoNex = gson.fromJson(state.get<String>("elnoNex"), OnlineOrderViewModel.ElnoNex::class.java)
    val requisitesBinding: RequisitesBinding = RequisitesBinding()

    // Email
    private val _saveResult = MutableLiveData<Event<Boolean>>()
    // Each read returns the same private holder typed as LiveData, so only this class can post to
    // it.
    val saveResult: LiveData<Event<Boolean>>
        get() = _saveResult

    // Отображение сообщения
    private val _messageResult = MutableLiveData<Event<String>>()
    val messageResult: LiveData<Event<String>>
        get() = _messageResult


    // Runs after elnoNex and requisitesBinding are initialized, which the copy here depends on.
    init {
        requisitesBinding.email = elnoNex.email
        // Tells bound views that the field changed so they show the starting email.
        requisitesBinding.notifyPropertyChanged(162)
    }

}
