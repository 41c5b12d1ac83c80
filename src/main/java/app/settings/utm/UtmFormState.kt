/*
 * Holds the bindable values and the per-field error texts of the UTM settings form. Only usage
 * raises its own change notice when set, so after writing any other property the caller must call
 * notifyPropertyChanged with its BR id for the binding to refresh.
 */
package app.settings.utm

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.core.utm.UtmUsage

class UtmFormState : BaseObservable() {
    /**
     * Description of each UtmUsage constant, in enum order, offered as the usage choices.
     */
    val usageDescriptions = UtmUsage.values().map { it.description }
    @get:Bindable
    var usage: String = UtmUsage.NONE.description
        set(value) {
            field = value
            notifyPropertyChanged(BR.usage)
        }
    @get:Bindable
    var hostAddress = ""
    @get:Bindable
    var fsrarId = ""
    @get:Bindable
    var inn = ""
    @get:Bindable
    var kpp : String? = ""
    @get:Bindable
    var name = ""
    @get:Bindable
    var address = ""
    @get:Bindable
    var innError = ""
    @get:Bindable
    var hostError = ""
    @get:Bindable
    var fsrarError = ""
    @get:Bindable
    var kppError = ""
    @get:Bindable
    var saving = false
    @get:Bindable
    var prefilled = false
}
