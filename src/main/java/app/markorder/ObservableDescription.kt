package app.markorder

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

/**
 * The question the mark order item dialog shows.
 */
class ObservableDescription : BaseObservable() {

  @get:Bindable
  var text: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(BR.text)
    }
}
