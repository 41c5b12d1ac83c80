package phone

import androidx.databinding.BaseObservable

/**
 * Observable phone field of the order card's phone-edit dialog: the typed phone (property 353) and whether its
 * error is shown (property 205).
 */
class PhoneBinding : BaseObservable() {
    @JvmField
    var phone: String = ""
    @JvmField
    var showError: Boolean = false
}
