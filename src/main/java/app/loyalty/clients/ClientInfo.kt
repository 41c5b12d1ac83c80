package app.loyalty.clients

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/** What the client search shows above the list (the "not found" note). */
class ClientInfo : BaseObservable() {
    @get:Bindable
    var infoMessage: String? = null
}
