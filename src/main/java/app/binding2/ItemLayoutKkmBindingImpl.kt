/*
 * Binds a KkmItemModel to a row by reading the model's setting entity and that setting's vendor
 * info. The description, model, sn and vendor go to four TextViews, the isDefault flag decides
 * whether iconView shows, and badgeView gets a click listener that calls back into the model.
 * setVariable and invalidateAll mark bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears those bits under the lock, then applies every value in one pass. One
 * ItemClickListener is created lazily and reused, and each bind points it at the current model.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.tallaro.KkmItemModel
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity

@Suppress("RedundantVisibilityModifier", "unused")
class ItemLayoutKkmBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    source: Array<Any?>,
) : ItemLayoutKkmBinding(
    component,
    view,
    source[2] as TextView,
    source[5] as ImageView,
    source[1] as TextView,
    source[4] as TextView,
    source[6] as ImageView,
    source[3] as TextView
) {

    /**
     * The public constructor resolves seven views with mapBindings. Index 0 is the root
     * ConstraintLayout, and indexes 1 to 6 are handed to the base class in the order its
     * constructor expects.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 7, null, null)
    )

    var clickListener: ItemClickListener? = null

    // Bits: 1 = view model, 2 = initial binding.
    var mDirtyFlags: Long = -1L

    /**
     * This block must stay after the mDirtyFlags declaration. Kotlin runs property initializers
     * and init blocks in source order, so an initializer placed later would overwrite the 2
     * written by invalidateAll with -1.
     */
    init {
        titleView.tag = null
        iconView.tag = null
        (source[0] as ConstraintLayout).tag = null
        subtitleView.tag = null
        priceView.tag = null
        badgeView.tag = null
        countView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The subject here is the constant 266 and the branch value is variableId, so the branch
        // runs only when variableId equals 266; any other id returns false.
        when (266) {
            variableId -> {
                viewModel = variable as KkmItemModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                notifyPropertyChanged(266)
                super.requestRebind()
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var iconVisibility = View.VISIBLE
        var viewModelSettingGetVendor: String? = null
        var viewModelSettingGetSn: String? = null
        var viewModelSettingGetModel: String? = null
        var viewModelSettingGetDescription: String? = null
        var viewModelSetting_Handler: ItemClickListener? = null
        var viewModelSettingIsDefault = false
        var viewModelSetting: KkmSettingEntity? = null
        var viewModelSettingGetInfo: DeviceVendorInfo? = null
        if (dirtyFlags and 3L != 0L) {
            val viewModel2 = this.viewModel
            if (viewModel2 != null) {
                viewModelSetting = viewModel2.setting
                // The listener outlives rebinds and only its item changes, so badgeView receives
                // the same instance on every bind.
                if (clickListener == null) {
                    clickListener =
                        ItemClickListener()
                }
                viewModelSetting_Handler = clickListener?.apply { item = viewModel2 }
            }
            // With no model, or with a null setting, the texts stay null, isDefault stays false,
            // iconView is hidden and badgeView gets a null listener.
            if (viewModelSetting != null) {
                viewModelSettingGetInfo = viewModelSetting.info
                viewModelSettingGetDescription = viewModelSetting.description
                viewModelSettingIsDefault = viewModelSetting.isDefault
            }
            if (dirtyFlags and 3L != 0L) {
                dirtyFlags = if (viewModelSettingIsDefault) {
                    dirtyFlags or 8L
                } else {
                    dirtyFlags or 4L
                }
            }
            if (viewModelSettingGetInfo != null) {
                viewModelSettingGetModel = viewModelSettingGetInfo.model
                viewModelSettingGetVendor = viewModelSettingGetInfo.vendor
                viewModelSettingGetSn = viewModelSettingGetInfo.sn
            }
            // Example: isDefault true shows iconView, and false gives View.GONE. The VISIBLE
            // default above is never applied, because the views change only when this mask test
            // has passed.
            iconVisibility = if (viewModelSettingIsDefault) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 3L != 0L) {
            TextViewBindingAdapter.setText(titleView, viewModelSettingGetDescription)
            iconView.visibility = iconVisibility
            TextViewBindingAdapter.setText(subtitleView, viewModelSettingGetModel)
            TextViewBindingAdapter.setText(priceView, viewModelSettingGetSn)
            badgeView.setOnClickListener(viewModelSetting_Handler)
            TextViewBindingAdapter.setText(countView, viewModelSettingGetVendor)
        }
    }

    /**
     * Routes a tap on badgeView to the bound model's onMenu, passing the tapped view and the model
     * itself. item must be set first, or the non-null assertion throws NullPointerException.
     */
    class ItemClickListener : View.OnClickListener {
        var item: KkmItemModel? = null

        override fun onClick(view: View) {
            val item = item!!
            item.onMenu(view, item)
        }
    }
}
