/*
 * Holds the edit-client form's fields as bindable, nullable properties on a BaseObservable;
 * setting a field does not notify by itself, so the code that writes it must call
 * notifyPropertyChanged for bound views to update.
 */
package app.loyalty.editclient

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class EditLoyaltyClientFormData : BaseObservable() {
    @Bindable
    var name: String? = null

    @Bindable
    var phone: String? = null

    @Bindable
    var email: String? = null

    @Bindable
    var address: String? = null

    @Bindable
    var comment: String? = null

    @Bindable
    var status: String? = null

    @Bindable
    var tags: List<String>? = null

    @Bindable
    var loading: Boolean = false

    @Bindable
    var errorMessage: String? = null

    @Bindable
    var initialPhone: String? = null

    @Bindable
    var initialEmail: String? = null
}
