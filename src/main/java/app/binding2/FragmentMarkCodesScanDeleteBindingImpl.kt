/*
 * Binds ElteTecScanDeleteViewModel to the delete-by-scan screen, observing item info and status
 * LiveData in slots 0 and 1. Their changes, a new view model or invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings consumes the bits under the lock. It writes
 * the scanned-over-required counter to the title and the item description to the hint. It also
 * gives the cancel button a ScanClickListener that processes the current item's next unprocessed
 * mark.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.mark.scandelete.ElteTecScanDeleteViewModel
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Slot 0 of the mapped array is the root ConstraintLayout, 1 to 3 are the bound views, and 4 and 5
 * come from sViewsWithIds.
 */
class FragmentMarkCodesScanDeleteBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentMarkCodesScanDeleteBinding(
    bindingComponent,
    root,
    bindings[3] as Button,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[5] as FloatingActionButton,
    bindings[4] as PreviewView
) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        bindings(bindingComponent, root)
    )

    // Dirty bits: 1 item info, 2 status, 4 view model, 8 invalidate all
    @JvmField
    var mDirtyFlags: Long = -1

    class ScanClickListener: View.OnClickListener
    {
        // Must be assigned before any click; executeBindings sets it before attaching the
        // listener.
        lateinit var viewModel: ElteTecScanDeleteViewModel

        // Does nothing when there is no item info, no marks for its uuid, or no mark whose
        // processed is still null. Otherwise it passes the first such mark and the size of the
        // whole mark list to processMark.
        override fun onClick(v: View?) {
            viewModel.itemInfoLiveData.value?.let {itemInfo ->
                viewModel.getMarksForUuid(itemInfo.item.uuid)?.apply {
                    firstOrNull { it.processed == null }?.let { markInfo ->
                        viewModel.processMark(markInfo, size)
                    }
                }
            }
        }

    }
    @JvmField
    var clickListener: ScanClickListener? = null

    init {
        cancelButton.tag = null
        titleText.tag = null
        hintText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Slot 0, item info, goes through markFieldDirty. Slot 1, status, sets bit 2 on a value change
     * (fieldId 0). Other slots are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return markFieldDirty(fieldId)
            }

            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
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
        var viewModelItemInfo: LiveData<ElteTecScanDeleteViewModel.ItemInfo>? = null
        var stringViewModelItemInfoItemDescription: String? = null
        var stringValue: String? = null
        var viewModelStatus: LiveData<String>? = null
        var viewModelOnClickListener: ScanClickListener? = null
        val viewModel = this.viewModel
        if ((dirtyFlags and 0xfL) != 0L) {
            // Mask 0xc covers a new view model or a full invalidate. With a null view model the
            // listener stays null, and the button's listener is cleared below.
            if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
                var listener = clickListener
                if (listener == null) {
                    listener = ScanClickListener()
                    clickListener = listener
                }
                listener.viewModel = viewModel
                viewModelOnClickListener = listener
            }
            if (viewModel != null) {
                viewModelItemInfo = viewModel.itemInfoLiveData
                viewModelStatus = viewModel.scanStatusLiveData
            }
            // Re-registered on each pass so the observers follow the current view model. The slot
            // numbers are the localFieldId values seen in onFieldChange.
            updateLiveDataRegistration(0, viewModelItemInfo)
            updateLiveDataRegistration(1, viewModelStatus)
            val viewModelItemInfoValue = viewModelItemInfo?.value
            viewModelStatus?.value
            if ((dirtyFlags and 0xdL) != 0L) {
                if (viewModelItemInfoValue != null) {
                    stringViewModelItemInfoItemDescription =
                        viewModelItemInfoValue.item.description
                }

            }
            if (viewModel != null) {
                // Counter text: scannedCount 2 and quantity 5 give 2/5. Without item info it is
                // empty, and without a view model it stays null. It is under mask 0xf, so a status
                // change also rewrites it.
                stringValue = if (viewModelItemInfoValue != null) {
                    "${viewModel.scannedCount}/${viewModelItemInfoValue.quantity}"
                } else {
                    ""
                }
            }
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            cancelButton.setOnClickListener(viewModelOnClickListener)
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            TextViewBindingAdapter.setText(titleText, stringValue)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(hintText, stringViewModelItemInfoItemDescription)
        }
    }

    /**
     * Assigns 8, a bit contained in every mask, so the next executeBindings updates all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only fieldId 0, a LiveData value change, sets the item-info bit.
     */
    fun markFieldDirty(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }

        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 617 is the binding id of the viewModel variable
        if (617 == variableId) {
            setViewModel(variable as ElteTecScanDeleteViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ElteTecScanDeleteViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    companion object {
        // Binding indices of the views with IDs
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.scanPreviewView, 4)
            sViewsWithIds.put(R.id.flashlightButton, 5)
            sViewsWithIds.put(R.id.layoutGroup, 6)
            sViewsWithIds.put(R.id.titleTextView, 7)
        }

        /**
         * Eight slots: the root, three bound views and the four ids in sViewsWithIds.
         */
        private fun bindings(bindingComponent: DataBindingComponent?, root: View): Array<Any?> {
            return ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
        }
    }

}
