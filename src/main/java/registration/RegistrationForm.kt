/*
 * Holds registration input for data binding, with each text field paired with an error text. A
 * field's custom setter clears its error and notifies the error's id before the value's, so
 * editing a field hides any earlier error. The errors, loading, showErrors and isNewUser have
 * plain setters, so callers must call notifyPropertyChanged themselves after assigning them.
 */
package registration

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable

/**
 * Форма регистрации.
 *
 * The numbers passed to notifyPropertyChanged are generated data binding property ids.
 */
class RegistrationForm : BaseObservable() {

    @Bindable
    var showErrors = false

    @Bindable
    var loading = false

    /**
     * Starts with the +7 prefix, so on a fresh form register's empty-phone check finds two
     * characters and passes.
     */
    @Bindable
    var phone = "+7"
        set(value) {
            phoneError = ""
            notifyPropertyChanged(284)
            field = value
            notifyPropertyChanged(283)
        }

    @Bindable
    var phoneError = ""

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
    var lastName = ""
        set(value) {
            lastNameError = ""
            notifyPropertyChanged(275)
            field = value
            notifyPropertyChanged(274)
        }

    @Bindable
    var lastNameError = ""

    @Bindable
    var firstName = ""
        set(value) {
            firstNameError = ""
            notifyPropertyChanged(218)
            field = value
            notifyPropertyChanged(217)
        }

    @Bindable
    var firstNameError = ""

    @Bindable
    var middleName = ""
        set(value) {
            middleNameError = ""
            notifyPropertyChanged(340)
            field = value
            notifyPropertyChanged(339)
        }

    @Bindable
    var middleNameError = ""

    @Bindable
    var inn = ""
        set(value) {
            innError = ""
            notifyPropertyChanged(262)
            field = value
            notifyPropertyChanged(260)
        }

    @Bindable
    var innError = ""

    /**
     * RegistrationViewModel passes this on to the confirmation screen; it defaults to true.
     */
    @Bindable
    var isNewUser = true
}
