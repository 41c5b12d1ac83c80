package app.hilt.fragment2

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// The numbers passed to notifyPropertyChanged are the generated data binding ids.
class LegalCustomerFields : BaseObservable() {

    @Bindable var phone = ""
            set(value) {
                // The error is reset before the new value is stored, so the view never shows an
                // old error beside a new value.
                phoneError = ""
                notifyPropertyChanged(354)
                field = value
                notifyPropertyChanged(353)
            }

    @Bindable var phoneError = ""

    @Bindable var inn = ""

    @Bindable var innError = ""

    @Bindable var name = ""

    @Bindable var addressHint = ""

    @Bindable var icon: Drawable? = null

    @Bindable var showHint = false

    @Bindable var showAddressFields = false

    @Bindable var physicalAddress = ""

    @Bindable var email = ""
            set(value) {
                emailError = ""
                notifyPropertyChanged(198)
                field = value
                notifyPropertyChanged(197)
            }

    @Bindable var emailError = ""

}
