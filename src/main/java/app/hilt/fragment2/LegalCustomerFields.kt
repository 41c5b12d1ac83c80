/*
 * Holds the legal-customer form's values for data binding, and its custom setters notify bound
 * views through their binding ids. The phone and email setters also clear their error strings and
 * notify that change before storing the new value, so editing a field removes its old validation
 * message. Fields without a setter (phoneError, inn, innError, emailError) notify nothing when
 * assigned, so the load and save code calls notifyPropertyChanged itself after changing them.
 */
package app.hilt.fragment2

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// The numbers passed to notifyPropertyChanged are the generated data binding ids.
class LegalCustomerFields : BaseObservable() {

    @Bindable var phone = ""
            set(value) {
                // The error is cleared and announced before the value changes, so bound views
                // never show the new number next to a stale message.
                phoneError = ""
                notifyPropertyChanged(354)
                field = value
                notifyPropertyChanged(353)
            }

    /**
     * There is no setter here, so callers announce changes themselves, as onSave does with id 354
     * after setting this.
     */
    @Bindable var phoneError = ""

    @Bindable var inn = ""

    @Bindable var innError = ""

    @Bindable var name = ""
            set(value) {
                field = value
                notifyPropertyChanged(305)
            }

    @Bindable var addressHint = ""
            set(value) {
                field = value
                notifyPropertyChanged(259)
            }

    @Bindable var icon: Drawable? = null
            set(value) {
                field = value
                notifyPropertyChanged(255)
            }

    @Bindable var showHint = false
            set(value) {
                field = value
                notifyPropertyChanged(277)
            }

    @Bindable var showAddressFields = false
            set(value) {
                field = value
                notifyPropertyChanged(400)
            }

    @Bindable var physicalAddress = ""
            set(value) {
                field = value
                notifyPropertyChanged(22)
            }

    @Bindable var email = ""
            set(value) {
                // Same order as phone: the error id is announced first, then the email value id.
                emailError = ""
                notifyPropertyChanged(198)
                field = value
                notifyPropertyChanged(197)
            }

    @Bindable var emailError = ""

}
