/*
 * Reads a JSON customer record from saved state and copies its phone into a PhoneBinding for
 * editing. Save outcome and messages are exposed as LiveData; the mutable holders are public, so
 * outside code can post to them directly.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.core.gson
import phone.PhoneBinding

class PhoneEditViewModel
constructor(state: SavedStateHandle): BaseViewModel() {


    // Обработка вводимых клиентских данных
    val elnoNex: OnlineOrderViewModel.ElnoNexInfo = gson.fromJson(state.get<String>("elnoNex"), OnlineOrderViewModel.ElnoNexInfo::class.java)
    val phoneBinding: PhoneBinding = PhoneBinding()

    // Телефон покупателя
    val _saveResult = MutableLiveData<Event<Boolean>>()
    val saveResult: LiveData<Event<Boolean>>
        get() = _saveResult

    // Отображение сообщения
    val _messageResult = MutableLiveData<Event<String>>()
    val messageResult: LiveData<Event<String>>
        get() = _messageResult



    // Runs after elnoNex and phoneBinding are initialized, which the copy here depends on.
    init {
        // Уставновка исходного значения телефона покупателя
        phoneBinding.phone = elnoNex.phone
        // Tells bound views that the field changed so they show the starting phone.
        phoneBinding.notifyPropertyChanged(285)
    }

}
