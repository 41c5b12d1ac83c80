/*
 * Shows the mark-code scan screen's title and counter from an EditElteTecScanViewModel. setItem
 * (or setVariable with id 617) stores the model and requests a rebind. LiveData changes in slots 0
 * and 1 reach onFieldChange. Each path sets a bit in mDirtyFlags. executeBindings then takes a
 * snapshot of the flags, reads the item and the code set, and writes both texts. init must clear
 * the view tags before invalidateAll, so the first pass is a full one.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.eltetec.EditElteTecScanViewModel
import com.getbase.floatingactionbutton.FloatingActionButton
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import kotlin.math.abs

/**
 * Binding of fragment_edit_mark_codes_scan: the title names the edited order item and the counter
 * shows the codes scanned against the number the view model fills the list up to (the item's codes
 * against its quantity, or its weight marks against the new quantity). Bits: 0x1 item, 0x2 codes,
 * 0x4 view model, 0x8 full rebind.
 */
class FragmentEditMarkCodesScanBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentEditMarkCodesScanBinding(
    bindingComponent,
    root,
    bindings[2] as TextView,
    bindings[5] as FloatingActionButton,
    bindings[6] as FloatingActionButton,
    bindings[3] as RecyclerView,
    bindings[4] as PreviewView,
    bindings[1] as TextView
) {
    /**
     * Starts with every bit set until init calls invalidateAll, which replaces it with 0x8.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Seven slots hold the root at 0 and the six views at 1 to 6, found by their binding tags
     * because no id map is passed.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    /**
     * Tags are cleared only after mapBindings has used them, and then the root is tagged for this
     * binding.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        title.tag = null
        counterText.tag = null
        recyclerView.tag = null
        previewView.tag = null
        startButton.tag = null
        stopButton.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Any id other than 617 returns false, so the caller can report an unknown variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            setItem(variable as EditElteTecScanViewModel?)
            return true
        }
        return false
    }

    override fun setItem(item: EditElteTecScanViewModel?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Only whole-value changes (fieldId 0) count: slot 0 is itemData, which sets 0x1, and slot 1
     * is markCodesData, which sets 0x2.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0 || localFieldId > 1) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or if (localFieldId == 0) 0x1L else 0x2L
        }
        return true
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives during the pass
     * schedules another pass.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = item
        var titleValue: String? = null
        var counter: String? = null
        // 0xf covers all four bits, so any change re-reads both values and rewrites both texts.
        if (dirtyFlags and 0xfL != 0L) {
            val itemData: LiveData<OnlineOrderItem>? = viewModel?.itemData
            val codesData: LiveData<MutableSet<String>>? = viewModel?.markCodesData
            // Registering again on each pass moves observation to a new model's LiveData, or drops
            // it when the model is null.
            updateLiveDataRegistration(0, itemData)
            updateLiveDataRegistration(1, codesData)
            val orderItem = itemData?.value
            val codes = codesData?.value
            titleValue = orderItem?.description
            // A missing model, item or code set leaves counter null, which clears the counter
            // text.
            if (viewModel != null && orderItem != null && codes != null) {
                val newQuantity = viewModel.newQuantity
                // Example: with no newQuantity, 2 elteTec entries and quantity 5 give 3, and one
                // scanned code shows "1/3". abs keeps the result non-negative when there are more
                // entries than the quantity.
                val needed = if (newQuantity == null) {
                    abs((orderItem.elteTec?.size ?: 0) - orderItem.quantity.toInt())
                } else {
                    abs((orderItem.weightMarks?.size ?: 0) - newQuantity.toInt())
                }
                counter = "${codes.size}/$needed"
            }
        }
        if (dirtyFlags and 0xfL != 0L) {
            TextViewBindingAdapter.setText(title, titleValue)
            TextViewBindingAdapter.setText(counterText, counter)
        }
    }
}
