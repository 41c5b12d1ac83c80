package app.editvalue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.Event
import app.phone.PhoneFieldState
import app.receipt.discount.ObservableText

/**
 * State of the phone edit dialog: the typed phone, the entered value, and the two results the
 * dialog's buttons post (false on clear, the phone's digits on confirm).
 */
class EditValueViewModel : ViewModel() {
    val phoneState = PhoneFieldState()
    val valueState = ObservableText()
    val clearResult = MutableLiveData<Event<Boolean>>()
    val digitsResult = MutableLiveData<Event<String>>()
}
