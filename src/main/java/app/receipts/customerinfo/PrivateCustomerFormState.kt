/*
 * Holds the private-customer form fields as observable properties for two-way data binding. Each
 * setter stores the value and then notifies its generated binding id so bound views refresh.
 * Editing phone or email also clears that field's error text, so a message set by validation goes
 * away as soon as the user changes the input.
 */
package app.receipts.customerinfo

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

class PrivateCustomerFormState: BaseObservable() {

    @Bindable
    var phone: String = "+7"
        set(value) {
            phoneError = ""
            field = value
            notifyPropertyChanged(BR.phone)
        }

    @Bindable
    var phoneError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneError)
        }

    @Bindable
    var name = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    @Bindable
    var birthDay = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.birthDay)
        }

    @Bindable
    var citizenship = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.citizenship)
        }

    @Bindable
    var documentCode = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.documentCode)
        }

    @Bindable
    var document = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.document)
        }

    @Bindable
    var passport = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passport)
        }

    /**
     * Has no notifying setter, so assigning it from code does not refresh bound views.
     */
    @Bindable
    var extraField = ""

    @Bindable
    var email: String = ""
        set(value) {
            emailError = ""
            field = value
            notifyPropertyChanged(BR.email)
        }

    @Bindable
    var emailError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }
}
