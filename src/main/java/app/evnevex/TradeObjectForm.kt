/*
 * Bindable state of the trade-object form: name, address and tax systems with per-field error
 * text, plus submitted and loading flags.
 */
package app.evnevex

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable

class TradeObjectForm : BaseObservable() {
    @get:Bindable
    var submitted = false

    /** Marks the form as submitted, so the bindings show its field errors. */
    fun showError() {
        // notifyChange refreshes every binding, not just submitted.
        submitted = true
        notifyChange()
    }
    @get:Bindable
    var loading = false
    @get:Bindable
    var name: String = ""
        set(name) {
            // Editing a field clears its error first and notifies both properties, so a shown
            // error vanishes as soon as the user types.
            nameError = ""
            notifyPropertyChanged(306)

            field = name
            notifyPropertyChanged(305)
        }
    @get:Bindable
    var nameError: String = ""
    @get:Bindable
    var address: String = ""
        set(address) {
            addressError = ""
            notifyPropertyChanged(344)

            field = address
            notifyPropertyChanged(343)
        }
    @get:Bindable
    var addressError: String = ""
    @get:Bindable
    var taxSystems: String = ""
        set(taxSystems) {
            field = taxSystems
            notifyPropertyChanged(565)
        }
}
