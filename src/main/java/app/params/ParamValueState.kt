package app.params

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Observable holder for one parameter's input; error starts non-empty until setValue clears it, so
 * an unset field shows as invalid.
 */
class ParamValueState : BaseObservable() {
    @Bindable
    @JvmField
    var checked = false

    @Bindable
    @JvmField
    var value = ""

    @Bindable
    @JvmField
    var error = "Error"

    // Clears the error and publishes the new value (ids are the generated binding property ids)
    fun setValue(v: String) {
        error = ""
        notifyPropertyChanged(205)
        value = v
        notifyPropertyChanged(606)
    }
}
