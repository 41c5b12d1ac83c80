/*
 * Holds screen state that a data-binding layout observes through BaseObservable. Each update
 * method writes a field and then calls notifyPropertyChanged so bound views refresh; most text
 * updates first blank a companion field and announce it, then set the main value and announce
 * that. Fields assigned directly, including the @JvmField flags and icon, send no notification, so
 * bound views see them only after a later refresh.
 */
package app.nav.organization

import android.graphics.drawable.Drawable

import androidx.databinding.BaseObservable

// The numbers passed to notifyPropertyChanged are the generated data-binding property ids.
class ViewState : BaseObservable() {
  @JvmField var enabled = false
  /**
   * A lateinit string throws UninitializedPropertyAccessException if it is read before its update
   * method or a direct assignment sets it.
   */
  lateinit var title: String
  @JvmField var selected = false
  lateinit var subtitle: String
  lateinit var detail: String
  lateinit var pendingDetail: String
  lateinit var caption: String
  lateinit var pendingCaption: String
  lateinit var body: String
  lateinit var pendingBody: String
  lateinit var footer: String
  lateinit var pendingFooter: String
  lateinit var hint: String
  lateinit var pendingHint: String
  lateinit var message: String
  @JvmField var icon: Drawable? = null
  @JvmField var visible = false
  @JvmField var expanded = false
  @JvmField var active = false

  fun updateCaption(caption: String) {
    // The pending value is blanked and announced before the new caption, so its bound view changes
    // first.
    pendingCaption = ""
    notifyPropertyChanged(23)
    this.caption = caption
    notifyPropertyChanged(22)
  }

  fun updateBody(body: String) {
    pendingBody = ""
    notifyPropertyChanged(198)
    this.body = body
    notifyPropertyChanged(197)
  }

  fun updateMessage(message: String) {
    this.message = message
    notifyPropertyChanged(259)
  }

  fun updateTitle(title: String) {
    subtitle = ""
    notifyPropertyChanged(262)
    this.title = title
    notifyPropertyChanged(260)
  }

  fun updateFooter(footer: String) {
    pendingFooter = ""
    notifyPropertyChanged(273)
    this.footer = footer
    notifyPropertyChanged(272)
  }

  fun updateVisible(visible: Boolean) {
    this.visible = visible
    notifyPropertyChanged(277)
  }

  fun updateDetail(detail: String) {
    pendingDetail = ""
    notifyPropertyChanged(306)
    this.detail = detail
    notifyPropertyChanged(305)
  }

  fun updateHint(hint: String) {
    pendingHint = ""
    notifyPropertyChanged(334)
    this.hint = hint
    notifyPropertyChanged(333)
  }
}
