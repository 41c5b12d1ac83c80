/*
 * Concrete terminal-row binding. The public constructor has mapBindings locate six views, and init
 * clears their tags and marks everything dirty. setVariable stores a TerminalItemModel and sets
 * dirty bit 0x1. invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the
 * object lock, walks from the model to its setting and vendor info, and writes model, serial
 * number, vendor, left-image visibility and a reused click listener into the views. All mutable
 * state is the dirty mask, the bound model and the lazily created listener.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import app.terminals.TerminalItemModel

/**
 * Slot 0 of the mapped array is the root ConstraintLayout. Slot 1 is the caption, 2 the subtitle,
 * 3 the title, 4 the left image and 5 the right image.
 */
class ItemLayoutTerminalBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : 
    ItemLayoutTerminalBinding(
        component, 
        view, 
        bindings[4] as ImageView?, 
        bindings[1] as TextView?, 
        bindings[3] as TextView?, 
        bindings[5] as ImageView?, 
        bindings[2] as TextView?) {

    /**
     * Created on the first bind that has a model and reused afterwards; only its value is replaced
     * on each rebind.
     */
    var clickHandler: ItemClickListener? = null
    /**
     * Starting at -1 sets every bit, so the object is dirty even before init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    init {
        leftImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        titleText.tag = null
        subtitleText.tag = null
        rightImage.tag = null
        captionText.tag = null
        setRootTag(view)
        // Replaces the all-ones start value with the invalidate bit and schedules the first
        // executeBindings.
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means invalidate everything. executeBindings tests the mask 0x3, so either
            // this bit or the variable bit causes a full rewrite of all five views.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields were registered (local field count 0), so no field change ever
        // needs a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Id 266 is the only variable this binding accepts. Any other id returns false and
            // leaves the model and flags untouched.
            266 -> {
                viewModel = variable as TerminalItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
                return true
            }
            
            else -> return false
        }
    }

    override fun executeBindings() {
        // Reading and zeroing the mask under the same lock that setVariable uses means a variable
        // set during binding leaves its bit for the next pass instead of being lost.
        var dirty = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val itemClickListener: ItemClickListener?
        var vendor: String?
        var model: String? = null
        var serialNumber: String?
        var visibility = 0

        val viewModel = this.viewModel
        val bindingFlags = dirty and 0x3L
        if (bindingFlags != 0L) {
            val setting: TerminalSettingEntity?
            if (viewModel != null) {
                var listener = clickHandler
                if (listener == null) {
                    listener = ItemClickListener()
                    clickHandler = listener
                }
                // The listener's value is refreshed before it is attached, so a click always
                // reports the model from the latest bind.
                listener.value = viewModel
                itemClickListener = listener
                setting = viewModel.setting
            } else {
                setting = null
                itemClickListener = null
            }
            val info: DeviceVendorInfo?
            val isDefault: Boolean
            if (setting != null) {
                info = setting.info
                isDefault = setting.isDefault
            } else {
                info = null
                isDefault = false
            }
            if (bindingFlags != 0L) {
                dirty = dirty or if (isDefault) 8L else 4L
            }
            // Example: a null model gives a null setting, then null info and isDefault false. So
            // title, subtitle and caption are set to null, the left image is GONE and the right
            // image gets a null listener.
            if (info != null) {
                model = info.model
                vendor = info.vendor
                serialNumber = info.sn
            } else {
                serialNumber = null
                vendor = null
            }
            // The left image stays VISIBLE (0) only when the setting exists and is the default
            // one; otherwise it is GONE.
            if (!isDefault) {
                visibility = View.GONE
            }
        } else {
            itemClickListener = null
            serialNumber = null
            vendor = null
        }
        if ((dirty and 0x3L) != 0L) {
            leftImage.setVisibility(visibility)
            TextViewBindingAdapter.setText(titleText, model)
            TextViewBindingAdapter.setText(subtitleText, serialNumber)
            // Passing null here removes any earlier click handler when no model is bound.
            rightImage.setOnClickListener(itemClickListener)
            TextViewBindingAdapter.setText(captionText, vendor)
        }
    }

    /**
     * Forwards a click on the right image to the model's onMenu callback, with the clicked view
     * and the model. value is assigned in executeBindings before this listener is attached to a
     * view.
     */
    class ItemClickListener : View.OnClickListener {
        var value: TerminalItemModel? = null

        override fun onClick(view: View) {
            value!!.onMenu.invoke(view, value!!)
        }
    }
}
