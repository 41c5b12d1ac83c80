/*
 * Shows a settings item's icon, title and subtitle in a row of three views, tracking what needs
 * refreshing in a bitmask of dirty flags. setVariable stores the item and sets bit 0x1,
 * invalidateAll sets 0x2, and both then request a rebind. executeBindings takes and clears the
 * flags, and if either bit is set it copies the setting's three resource ids into the views.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.settings.SettingItemModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.Setting

class SettingItemBinding private constructor(
		_bindingComponent: DataBindingComponent?,
		_root: View,
		bindings: Array<out Any?>):
		ItemLayoutSettingBinding(_bindingComponent, _root,
		bindings[1] as ImageView,
		bindings[3] as TextView, bindings[2] as TextView) {
  /**
   * Starts at -1, but init's invalidateAll replaces it with 0x2.
   */
  var mDirtyFlags: Long = -1

  /**
   * mapBindings gathers four views into an array, which the primary constructor reads as: index 0
   * root layout, 1 icon, 2 subtitle, 3 title.
   */
  constructor(view: View, component: DataBindingComponent?) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

  init {
    iconImage.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    subtitleText.setTag(null)
    titleText.setTag(null)
    setRootTag(_root)
    // Marks the binding dirty so the first executeBindings fills the views.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Reading and resetting under one lock keeps a flag set by a concurrent setVariable from being
    // lost between the two steps.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    var textTitleText: Int = 0
    var textDescriptionText: Int = 0
    var iconId: Int = 0
        val binding = mItem
        // With a null item or null setting, all three ids stay 0, so the code below clears the
        // icon and both texts.
        if ((dirtyFlags and 0x3L) != 0L) {
            val setting: Setting? = binding?.setting
            if (setting != null) {
                textTitleText = setting.textId
                textDescriptionText = setting.subtextId
                iconId = setting.iconId
            }
        }
    if ((dirtyFlags and 0x3L) != 0L) {
        val imageView = this.iconImage
        // getDrawable(0) throws Resources.NotFoundException, so an id of 0 clears the view
        // instead.
        imageView.setImageDrawable(if (iconId != 0) imageView.context.resources.getDrawable(iconId) else null)
        if (textDescriptionText != 0) this.subtitleText.setText(textDescriptionText) else this.subtitleText.text = null
        if (textTitleText != 0) this.titleText.setText(textTitleText) else this.titleText.text = null
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true;
        // 266 is the binding id of the setting item variable
        if (266 == variableId) {
            mItem = variable as SettingItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        }
        else {
            // Any other id is left unhandled and reported as false.
            variableSet = false
        }
    return variableSet
  }

  /**
   * No observed fields are tracked, so a field change never triggers a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }
}
