package app.hilt.newpassword

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class PasswordFormState : BaseObservable() {

    @Bindable
    val hint = "Придумайте пароль"

    @Bindable
    var passwordVisible: Boolean = false

    /**
     * An edit to either password field first clears that field's error, then stores the value and
     * notifies observers, so an old error disappears as soon as the user types.
     */
    var password: String = ""
        @Bindable get
        set(value) {
            passwordError = ""
            notifyPropertyChanged(309)
            field = value
            notifyPropertyChanged(308)
        }

    @Bindable
    var passwordError: String = ""

    var confirmPassword: String = ""
        @Bindable get
        set(value) {
            confirmPasswordError = ""
            notifyPropertyChanged(4)
            field = value
            notifyPropertyChanged(3)
        }

    @Bindable
    var confirmPasswordError: String = ""

    @Bindable
    var inProgress: Boolean = false
}
