/*
 * Holds the observable login form fields for data binding. Setting login, password or pin clears
 * that field's error and notifies both the error and the value, so a stale message disappears as
 * soon as the user types.
 */
package app.login

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class LoginFormState() : BaseObservable() {

    @Bindable
    var login = ""
        set(value) {
            loginError = ""
            notifyPropertyChanged(284)
            field = value
            notifyPropertyChanged(283)
        }

    @Bindable
    var loginError = ""

    @Bindable
    var password = ""
        set(value) {
            passwordError = ""
            notifyPropertyChanged(337)
            field = value
            notifyPropertyChanged(336)
        }

    @Bindable
    var passwordError = ""

    @Bindable
    var pinRequired = false

    @Bindable
    var pin = ""
        set(value) {
            pinError = ""
            notifyPropertyChanged(547)
            field = value
            notifyPropertyChanged(546)
        }

    @Bindable
    var pinError = ""

    @Bindable
    var passwordVisible = true
    var logoutVisible = false

    var loading = false
    var sessionId: String? = null
}
