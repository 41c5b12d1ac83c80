/*
 * Binds one printer row: the model, serial and vendor of a printer's stored settings, plus a
 * marker icon and a menu click target. setVariable stores the item model, marks bit 0x1 dirty and
 * requests a rebind. invalidateAll marks bit 0x2. executeBindings snapshots those bits and walks
 * model → setting → vendor info, letting a null at any step leave the later values null or false.
 * One click listener instance is kept in clickListener across passes and is only re-pointed at the
 * current model. Its onClick hands the view and the model back to the model's onMenu.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.navigation.printers.PrinterItemModel
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity

/**
 * mapBindings fills six slots. Slot 0 is the root ConstraintLayout, and slots 1 to 5 are passed to
 * the superclass as the row's text and icon views.
 */
class PrinterItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemLayoutPrinterBinding(
        bindingComponent, root, bindings[4] as ImageView, bindings[1] as TextView,
        bindings[3] as TextView, bindings[5] as ImageView, bindings[2] as TextView
    ) {
    /**
     * Created on the first pass that has a model and reused after that, so rebinding a recycled
     * row does not allocate a new listener.
     */
    var clickListener: SetDefaultClickListener? = null
    /**
     * Starts with all bits set. The init block then calls invalidateAll, which leaves only 0x2, so
     * a first bind is always pending.
     */
    var dirtyFlags: Long = -0x1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null)
    ) {
    }

    init {
        leadingIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        primaryText.tag = null
        secondaryText.tag = null
        trailingIcon.tag = null
        badgeText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reads and clears the pending bits in one locked step, so any later setVariable produces
        // its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var ViewVisibleGone = 0
        val itemModel = iconState
        var itemModelSettingInfoVendor: String? = null
        var itemModelSettingInfoModel: String? = null
        var itemModelSettingInfoSn: String? = null
        var itemModelSetDefaultClickListener: SetDefaultClickListener? = null
        if (dirtyFlags and 0x3L != 0L) {

            var itemModelSettingIsDefaultBoolean = false
            val itemModelSetting: PrinterSettingEntity?
            var itemModelSettingInfo: DeviceVendorInfo? = null
            if (itemModel != null) {
                itemModelSetDefaultClickListener = clickListener
                if (itemModelSetDefaultClickListener == null) {
                    itemModelSetDefaultClickListener = SetDefaultClickListener()
                    clickListener = itemModelSetDefaultClickListener
                }
                // The item is assigned before the listener is attached to trailingIcon below, so
                // onClick never reads an unset lateinit field.
                itemModelSetDefaultClickListener.printerItem = itemModel

                itemModelSetting = itemModel.setting
            } else {
                itemModelSetting = null
            }


            // A null setting keeps isDefault false, which hides the marker icon, and keeps the
            // info null, which clears all three texts.
            if (itemModelSetting != null) {

                itemModelSettingInfo = itemModelSetting.info
                itemModelSettingIsDefaultBoolean = itemModelSetting.isDefault
            }


            // The 0x4 and 0x8 bits record the default or non-default branch, and they are set only
            // on the local copy of the flags.
            if (dirtyFlags and 0x3L != 0L) {
                if (itemModelSettingIsDefaultBoolean) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            if (itemModelSettingInfo != null) {


                itemModelSettingInfoModel = itemModelSettingInfo.model
                itemModelSettingInfoVendor = itemModelSettingInfo.vendor
                itemModelSettingInfoSn = itemModelSettingInfo.sn
            }
            // The marker icon is shown only for the default printer
            if (!itemModelSettingIsDefaultBoolean) {
                ViewVisibleGone = View.GONE
            }
        }
        // Every view is rewritten whenever either dirty bit is set, since all values depend on the
        // single item model variable.
        if (dirtyFlags and 0x3L != 0L) {

            leadingIcon.visibility = ViewVisibleGone
            TextViewBindingAdapter.setText(
                primaryText,
                itemModelSettingInfoModel
            )
            TextViewBindingAdapter.setText(
                secondaryText,
                itemModelSettingInfoSn
            )
            trailingIcon.setOnClickListener(itemModelSetDefaultClickListener)
            TextViewBindingAdapter.setText(
                badgeText,
                itemModelSettingInfoVendor
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets the full-refresh bit, which lies inside the 0x3 mask, and schedules a pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * The model is not observed field by field, so this reports no rebind for any change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns false for any other variable id, so the caller can tell that this binding did not
     * accept it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 266 is the id of the item model variable
        if (266 == variableId) {
            this.iconState = variable as PrinterItemModel?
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

    /**
     * Receives the printer item on each bind and forwards clicks to that item's onMenu, passing
     * the clicked view and the item itself.
     */
    class SetDefaultClickListener : View.OnClickListener {
        lateinit var printerItem: PrinterItemModel

        override fun onClick(v: View) {
            val printerItem = printerItem
            printerItem.onMenu(v, printerItem)
        }
    }
}
