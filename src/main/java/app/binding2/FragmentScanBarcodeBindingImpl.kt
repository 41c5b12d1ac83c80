/*
 * Binds the barcode-scan layout and tints its material FloatingActionButton to match the receipt
 * type of the bound ReceiptTypeViewModel. The secondary constructor runs mapBindings over four
 * slots, and the primary constructor hands slots 1 to 3 to ScannerBindingBase. init then clears
 * the tags and calls invalidateAll. setVariable with id 617 routes to setViewModel, which sets
 * dirty bit 0x1, while invalidateAll replaces the flags with 0x2. executeBindings snapshots and
 * clears the flags under the lock, and if either bit is set it resolves a colour resource from the
 * receipt type and applies it as the button's background tint.
 */
package app.binding2

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.receipt.type.ReceiptTypeViewModel
import app.util.ReceiptTypeStyles

class FragmentScanBarcodeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ScannerBindingBase(
    bindingComponent,
    view,
    bindings[1] as FloatingActionButton,
    bindings[3] as com.getbase.floatingactionbutton.FloatingActionButton,
    bindings[2] as PreviewView
) {

    /**
     * Starts at -1 so that every bit reads as dirty until invalidateAll in init narrows the flags
     * to 0x2.
     */
    var mDirtyFlags = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
                bindingComponent,
                view,
                4,
                null, sViewsWithIds
        )
    )

    init {
        fab.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Stores the model before raising bit 0x1, so the rebind that requestRebind schedules reads
     * the new value.
     */
    override fun setViewModel(item: ReceiptTypeViewModel?) {
        this.mViewModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setViewModel(variable as ReceiptTypeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var longMDirtyFlags: Long
        // Copying and zeroing the flags under the lock means a change made while the views update
        // sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            longMDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.mViewModel
        var itemReceiptType: ReceiptType? = null
        var fabColorStateList: ColorStateList? = null
        // Mask 0x3 covers the view-model bit 0x1 and the full-rebind bit 0x2. For example, right
        // after invalidateAll the flags are 0x2, so the tint is recomputed even though no model
        // has been set.
        val dirtyItem = longMDirtyFlags and 0x3L
        if (dirtyItem != 0L) {
            if (item != null) {
                // With a null model, itemReceiptType stays null and is passed as-is to
                // getTextColorResId.
                itemReceiptType = item.receiptType
            }
            // tint of the button follows the receipt type
            val colorRes = ReceiptTypeStyles.getTextColorResId(itemReceiptType)
            fabColorStateList = ContextCompat.getColorStateList(
                    root.context,
                    colorRes
            )
        }
        // backgroundTintList is written only when getBuildSdkInt reports 21 or higher.
        if (dirtyItem != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            fab.backgroundTintList = fabColorStateList
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These indexes must match the casts in the primary constructor: slot 2 becomes the
            // PreviewView and slot 3 the getbase FloatingActionButton.
            sViewsWithIds.put(R.id.scanPreviewView, 2)
            sViewsWithIds.put(R.id.flashlightButton, 3)
        }
    }
}
