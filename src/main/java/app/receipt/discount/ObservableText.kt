/*
 * Holds bindable text and placeholder; only changing text notifies bindings, placeholder changes
 * notify nothing.
 */
package app.receipt.discount

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ObservableText : BaseObservable() {

  @get:Bindable
  var text = ""
    set(value) {
      field = value
      notifyPropertyChanged(175)
    }

  @get:Bindable
  var placeholder: String = ""

}
