/*
 * Binds a receipt-item row to a RetailEvdaVikItemViewModel. The item's raw code and name fill two
 * texts, and the receipt type picks a tint for the icon. The model's mark-result LiveData sets the
 * text color, the progress bar's visibility and the icon drawable. setVariable and onFieldChange
 * only OR bits into mDirtyFlags and request a rebind. executeBindings swaps the flags for zero
 * under the lock and updates only the views those bits cover.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.format.BindingAdapters
import app.evdavik.nav.RetailEvdaVikItemViewModel
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class ItemRetailOismCheckBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : ItemRetailOismCheckBinding(
    component,
    view,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[3] as ProgressBar,
    bindings[4] as ImageView
) {

    // Bit 1: markResultSource changed, bit 2: status model changed, bit 4: full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills six slots: 0 to 4 are the tagged views, and 5 is the container found
     * through sViewsWithIds, which is not kept in a field.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    /**
     * Runs after the base constructor has set the view fields; invalidateAll here replaces the
     * initial -1 with the full-rebind bit before the first pass.
     */
    init {
        titleView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        subtitleView.tag = null
        progressBar.tag = null
        iconView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val statusModel = mStatusModel
        var tintColor = 0
        var rawCode: String? = null
        // Any of the three bits means the mark-result part is recomputed, so the LiveData is
        // registered again on every pass.
        val bindingFlags = 7L and dirtyFlags
        val name: String?
        val textColor: Int
        val visibility: Int
        val drawable: Drawable?
        if (bindingFlags != 0L) {
            // 6 covers a model change or a full rebind. For example, a mark-result change alone
            // gives dirtyFlags 1, and 1 and 6 is 0, so the texts and tint stay as they are while
            // color, bar and icon are redone.
            if ((dirtyFlags and 6L) != 0L) {
                val receiptType: ReceiptType?
                val item: ReceiptItem?
                if (statusModel != null) {
                    receiptType = statusModel.receiptType
                    item = statusModel.item
                } else {
                    receiptType = null
                    item = null
                }
                val context = root.context
                // With no model, a null receipt type reaches getTextColorResId too, and the tint
                // comes from whatever resource it returns for null.
                val colorRes = ReceiptTypeStyles.getTextColorResId(receiptType)
                tintColor = ContextCompat.getColor(context, colorRes)
                if (item != null) {
                    name = item.name
                    rawCode = item.rawCode
                } else {
                    rawCode = null
                    name = null
                }
            } else {
                rawCode = null
                name = null
                tintColor = 0
            }

            val markResultSource: LiveData<*>? = statusModel?.markResultSource
            updateLiveDataRegistration(0, markResultSource)
            // value is null when the source or its value is null, and the model's three methods
            // receive that null.
            val value = markResultSource?.value as Int?

            if (statusModel != null) {
                visibility = statusModel.getVisibility(value)
                drawable = statusModel.getIconForCode(root.context, value)
                textColor = statusModel.getTextColor(root.context, value)
            } else {
                // With no model, the bar gets visibility 0, which is View.VISIBLE, and the icon
                // drawable is cleared.
                textColor = 0
                visibility = 0
                drawable = null
            }
        } else {
            drawable = null
            name = null
            textColor = 0
            visibility = 0
        }

        if ((dirtyFlags and 6L) != 0L) {
            TextViewBindingAdapter.setText(titleView, rawCode)
            TextViewBindingAdapter.setText(subtitleView, name)
            BindingAdapters.bindTint(iconView, tintColor)
        }

        if (bindingFlags != 0L) {
            titleView.setTextColor(textColor)
            subtitleView.setTextColor(textColor)
            progressBar.visibility = visibility
            ImageViewBindingAdapter.setImageDrawable(iconView, drawable)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, so pending bits are dropped; 4 alone falls in both masks
            // executeBindings checks.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Only slot 0 exists because the base passes one observable slot to its super constructor;
        // any other slot reports no change.
        return if (localFieldId != 0) false else onChangeStatusModelMarkResultSource(obj as LiveData<*>?, fieldId)
    }

    private fun onChangeStatusModelMarkResultSource(markResultSource: LiveData<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks bit 1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 266 is the only variable id accepted; any other id returns false and leaves the flags
        // untouched.
        if (266 == variableId) {
            mStatusModel = value as RetailEvdaVikItemViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Index 5 must stay below the 6 slots passed to mapBindings.
            sViewsWithIds.put(R.id.container_oism, 5)
        }
    }
}
