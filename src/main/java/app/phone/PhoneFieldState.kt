package app.phone

import androidx.databinding.BaseObservable

/**
 * Observable phone field: the typed phone (property 353) and whether its error is shown (property
 * 205).
 */
class PhoneFieldState : BaseObservable() {
    @JvmField
    var phone: String = ""
    @JvmField
    var showError: Boolean = false
}
