/*
 * Fills one analogue card from an AnalogueItemModel. setVariable stores the item and watches it in
 * observable slot 0, and onFieldChange turns its change events into dirty bits. executeBindings
 * takes and clears those bits under the lock and writes only the views they select. The
 * constructor maps seven views, clears their tags and starts with a full rebind.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.analogue.AnalogueItemModel
import app.format.BindingAdapters
import app.util.MoneyFormatter
import com.facebook.drawee.view.SimpleDraweeView
import com.melrinia.cashdesk.android.activity.R

/**
 * Binds one analogue row (item_layout_analogue) the way the goods row binds a good: picture, name,
 * contractor, price and remain; the badge marks the selected analogue. Bits: 0x1 the item, 0x2
 * its selected flag (491), 0x4 full rebind.
 */
class ItemLayoutAnalogueBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutAnalogueBinding(
    bindingComponent,
    root,
    bindings[1] as SimpleDraweeView,
    bindings[6] as ImageView,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[5] as TextView
) {
    var mDirtyFlags: Long = -1L

    /**
     * Index 0 of the seven mapped views is the root ConstraintLayout; indexes 1 to 6 feed the
     * superclass views in its parameter order.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        avatar.tag = null
        titleText.tag = null
        subtitleText.tag = null
        dateText.tag = null
        statusText.tag = null
        badge.tag = null
        setRootTag(root)
        // Ends with a full rebind, so the first executeBindings writes every view even before an
        // item is set, leaving empty texts and hidden views.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (266 == variableId) {
            // Registering the item in slot 0 makes its later property changes arrive in
            // onFieldChange with localFieldId 0.
            val item = variable as AnalogueItemModel?
            updateRegistration(0, item)
            mItem = item
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Field 0 means the whole item changed and sets the same bit as a new item. Field 491 sets
        // 0x2, which executeBindings uses only for the badge.
        if (localFieldId != 0) return false
        when (fieldId) {
            0 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            491 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item = mItem
        var image: String? = null
        var name: String? = null
        var contractorName: String? = null
        var contractorVisibility = View.GONE
        var price: String? = null
        var remain: String? = null
        var remainVisibility = View.GONE
        var badgeVisibility = View.GONE
        // A change of field 491 alone skips this block. Example: a picture p.jpg gives base_url +
        // base_api + "protected/pictures/p.jpg", and a null picture leaves image null.
        if (dirtyFlags and 0x5L != 0L && item != null) {
            val resources = root.context.resources
            val picture = item.nomenclature.picture
            image = if (picture != null) resources.getString(R.string.base_url) + resources.getString(R.string.base_api) + "protected/pictures/" + picture else null
            name = item.nomenclature.name
            // The subtitle stays visible but empty when contractorEntity is set but its info or
            // shortName is null.
            contractorName = item.contractorEntity?.info?.shortName ?: ""
            contractorVisibility = if (item.contractorEntity != null) View.VISIBLE else View.GONE
            price = MoneyFormatter.formatMoney(item.nomenclature.sellingPrice)
            remain = item.remainQuantity
            remainVisibility = if (item.displayRemainGoods) View.VISIBLE else View.GONE
        }
        // Example: flags 0x2 gives 0x2 and 0x5 = 0 but 0x2 and 0x7 = 2, so toggling the selected
        // flag updates only the badge.
        if (dirtyFlags and 0x7L != 0L && item != null) {
            badgeVisibility = if (item.selected) View.VISIBLE else View.GONE
        }
        // These writes also run with a null item, clearing the image and texts and hiding the
        // subtitle and remain.
        if (dirtyFlags and 0x5L != 0L) {
            BindingAdapters.bindImageUri(avatar, image)
            TextViewBindingAdapter.setText(titleText, name)
            TextViewBindingAdapter.setText(subtitleText, contractorName)
            subtitleText.visibility = contractorVisibility
            TextViewBindingAdapter.setText(dateText, price)
            TextViewBindingAdapter.setText(statusText, remain)
            statusText.visibility = remainVisibility
        }
        if (dirtyFlags and 0x7L != 0L) {
            badge.visibility = badgeVisibility
        }
    }
}
