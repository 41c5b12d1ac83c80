/*
 * Wires fragment_remove_invalid_items to a RemoveInvalidItemsViewModel through a single dirty-bit
 * word. setVariable and onFieldChange only set bits and request a rebind. executeBindings takes
 * the bits and clears them under the lock, then runs only the branches whose masks match. Those
 * branches re-register the item LiveData on slot 0 and the scan input on slot 1, push the list and
 * text into the views, and reattach two reused click listeners.
 */
package app.binding2

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.Event
import app.base.ListItem
import app.format.BindingAdapters
import app.receipts.remove.RemoveInvalidItemsViewModel
import app.receipts.remove.RemoveItemsBlock
import app.receipts.remove.ScanInputObservable
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * Binding of fragment_remove_invalid_items: the list shows the items scanned for removal, the
 * input shows the last scanned code and its hint, the scan button asks the screen to open the
 * scanner and the submit button removes the items from the receipt. Bits: 0x1 items, 0x2 scan
 * input, 0x4 view model, 0x8 full rebind.
 */
class FragmentRemoveInvalidItemsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentRemoveInvalidItemsBinding(
    bindingComponent,
    root,
    bindings[6] as Button,
    bindings[3] as EditText,
    bindings[5] as RecyclerView,
    bindings[4] as ImageButton,
    bindings[1] as TextView,
    bindings[2] as TextInputLayout
) {
    /**
     * Created on the first rebind with a non-null model and kept afterwards; later rebinds only
     * repoint its value.
     */
    var scanListener: ScanClickListener? = null
    var submitListener: SubmitClickListener? = null
    /**
     * Starts with every bit set, but the init block's invalidateAll replaces the value with 0x8
     * before any bind runs.
     */
    var dirtyFlags: Long = -1L

    /**
     * Seven slots cover the root ConstraintLayout at index 0 and the six views passed to the base
     * class.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        emptyText.tag = null
        inputLayout.tag = null
        queryInput.tag = null
        clearButton.tag = null
        resultsList.tag = null
        submitButton.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because 0x8 falls in every mask (0xd, 0xe, 0xc), so one
            // pass refreshes everything.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false and marks nothing dirty.
        if (617 == variableId) {
            searchModel = variable as RemoveInvalidItemsViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Handles only a whole-object change (fieldId 0) on slots 0 and 1. For example, slot 1
        // with field 0 sets 0x2, while slot 2 or field 5 returns false and schedules no rebind.
        if (fieldId != 0 || localFieldId > 1) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or if (localFieldId == 0) 0x1L else 0x2L
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = searchModel
        var items: List<ListItem>? = null
        var code: String? = null
        var hint: String? = null
        var scan: ScanClickListener? = null
        var submit: SubmitClickListener? = null
        // 0xd combines items, model and full rebind, so a change that sets only 0x2 skips the list
        // entirely.
        if (dirtyFlags and 0xdL != 0L) {
            val itemModels: LiveData<List<ListItem>>? = model?.itemModelsView
            // With a null model this passes null, which drops the earlier LiveData observer
            // instead of keeping the old one alive.
            updateLiveDataRegistration(0, itemModels)
            items = itemModels?.value
        }
        // 0xe combines scan input, model and full rebind; a null model leaves code and hint null,
        // which clears the input and its hint.
        if (dirtyFlags and 0xeL != 0L) {
            val input: ScanInputObservable? = model?.itemsCache
            updateRegistration(1, input)
            code = input?.text
            hint = input?.hint
        }
        // With a null model both listeners stay null, and the branch below then detaches the click
        // handlers from both buttons.
        if (dirtyFlags and 0xcL != 0L && model != null) {
            scan = scanListener ?: ScanClickListener().also { scanListener = it }
            scan.value = model
            submit = submitListener ?: SubmitClickListener().also { submitListener = it }
            submit.value = model
        }
        if (dirtyFlags and 0xdL != 0L) {
            BindingAdapters.bindRecyclerItems(resultsList, items, null, null, false, false, null, null)
        }
        if (dirtyFlags and 0xeL != 0L) {
            TextViewBindingAdapter.setText(queryInput, code)
            inputLayout.hint = hint
        }
        if (dirtyFlags and 0xcL != 0L) {
            // The clear button gets the listener that posts to toastMessage.
            clearButton.setOnClickListener(scan)
            submitButton.setOnClickListener(submit)
        }
    }

    /** Asks the screen to open the barcode scanner. */
    class ScanClickListener : View.OnClickListener {
        var value: RemoveInvalidItemsViewModel? = null

        override fun onClick(view: View) {
            // The value is assigned before the listener is attached, so this holds for clicks
            // after the first bind; each click posts a new Event with an empty payload.
            value!!.toastMessage.postValue(Event(Any()))
        }
    }

    /** Removes the scanned items from the receipt and saves it. */
    class SubmitClickListener : View.OnClickListener {
        var value: RemoveInvalidItemsViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            // Runs in viewModelScope, so the removal is cancelled if the view model is cleared
            // before it finishes.
            viewModel.viewModelScope.launch { RemoveItemsBlock(viewModel).removeItems() }
        }
    }
}
