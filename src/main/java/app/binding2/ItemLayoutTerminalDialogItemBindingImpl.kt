/*
 * Binding for a terminal dialog header row. It maps three views, stores a HeaderModel under id
 * 266, and on rebind writes the header title into valueText and a display name into nameText.
 * valueText is hidden when the title is null. The name comes from the terminal's settings map:
 * when QR_TYPE equals the fixed literal, the NAME setting or else that literal is used; otherwise
 * the name is the vendor from the terminal's info. Dirty bits work as in the other bindings: 0x1
 * for the variable and 0x2 for invalidate-all.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.hilt.terminaldialog.HeaderModel

class ItemLayoutTerminalDialogItemBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, objects: Array<Any?>) :
  ItemLayoutTerminalDialogItemBinding(bindingComponent, view, objects[2] as TextView, objects[1] as TextView) {
  /**
   * The all-ones start value is replaced by 0x2 when init calls invalidateAll.
   */
  var dirtyFlags: Long = -1

  constructor(view: View, bindingComponent: DataBindingComponent?) :
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null))

  init {
    valueText.tag = null
    val mboundView0: ConstraintLayout = objects[0] as ConstraintLayout
    mboundView0.tag = null
    nameText.tag = null
    setRootTag(view)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    // Reports pending work while any dirty bit remains, including the initial invalidate bit.
    synchronized(this) { if (dirtyFlags != 0L) return true }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (266 == variableId) {
      header = variable as HeaderModel?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      notifyPropertyChanged(266)
      super.requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    var dirtyFlagsLocal: Long = 0
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags
      dirtyFlags = 0
    }
    var dBoolean = false
    val header = header
    var headerTitle: String? = null
    var headerVendor: String? = null
    // When the header is null both texts stay null, so a rebind clears them and hides valueText.
    if (dirtyFlagsLocal and 0x3L != 0L && header != null) {
      headerTitle = header.title
      dBoolean = header.title != null
      val terminal = header.terminal
      // A null settings map yields null here, so the comparison fails and the vendor branch is
      // taken.
      var getValueQR_TYPE = terminal.settings?.get("QR_TYPE")
      headerVendor = if (getValueQR_TYPE == "Кассовая ссылка") {
        getValueQR_TYPE = terminal.settings?.get("NAME")
        // Example: QR_TYPE matches but there is no NAME entry, so the literal itself becomes the
        // displayed name.
        getValueQR_TYPE ?: "Кассовая ссылка"
      } else {
        terminal.info.vendor
      }
    }
    // dBoolean is true only for a non-null header whose title is non-null.
    val dTitle = if (dBoolean) View.VISIBLE else View.GONE
    if (dirtyFlagsLocal and 0x3L != 0L) {
      TextViewBindingAdapter.setText(valueText, headerTitle)
      valueText.visibility = dTitle
      TextViewBindingAdapter.setText(nameText, headerVendor)
    }
  }
}
