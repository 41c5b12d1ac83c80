/*
 * Holds the observable reset-password form fields for data binding. updatePhone clears the error,
 * then sets the phone, notifying bound views after each change.
 */
package app.passwordreset

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable

class ResetPasswordFormState : BaseObservable() {
    /**
     * info and error are lateinit, so reading them before they are assigned throws.
     * ResetPasswordViewModel sets both in its init block.
     */
    lateinit var info: String

    @Bindable
    var phone: String = ""

    lateinit var error: String

    @Bindable
    var loading = false

    @Bindable
    var enabled = false

    // Numbers are generated data-binding property ids.
    fun updatePhone(value: String) {
        this.error = ""
        notifyPropertyChanged(354)
        this.phone = value
        notifyPropertyChanged(353)
    }
}
