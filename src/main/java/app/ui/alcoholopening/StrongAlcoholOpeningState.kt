package app.ui.alcoholopening

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * What the strong-alcohol opening screen shows: the scanned query, whether the product and its
 * price were found, and the found product's price, alcohol code, volume and producer. The view model
 * notifies each field after setting it.
 */
class StrongAlcoholOpeningState : BaseObservable() {
    @get:Bindable
    var query: String = ""
    @get:Bindable
    var productFound: Boolean = false
    @get:Bindable
    var priceFound: Boolean = false
    @get:Bindable
    var price: String = ""
    @get:Bindable
    var alcCode: String = ""
    @get:Bindable
    var volume: String = ""
    @get:Bindable
    var organizationName: String = ""
}
