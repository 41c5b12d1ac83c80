/*
 * Connects the add-box screen's views to an AddBoxViewModel through dirty flags. setVariable,
 * invalidateAll and the two observed sources (the rows LiveData and the form state) OR bits into
 * mDirtyFlags. executeBindings later takes a snapshot of those bits, clears them, reads only the
 * model values whose masks hit, and pushes them into views. Text typed into the search and code
 * fields flows back into the form state through two InverseBindingListeners. Submit clicks and
 * dropdown picks reach the model through two small listener classes, which are created once and
 * pointed at the current model on each rebind.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import addbox.navigation.AddBoxState
import addbox.navigation.AddBoxViewModel
import app.base.ListItem
import app.base.ValueCallback
import app.coroutines.CoroutineLauncher
import app.format.BindingAdapters
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.textfield.TextInputLayout

/**
 * Views are pulled out of the bindings array by index. Indices 1 to 8 are tagged layout views and
 * 9 to 14 come from sViewsWithIds; for example, index 14 is the R.id.fab_add_items view, passed in
 * as addButton.
 */
class FragmentAddBoxBindingImpl private constructor(
    root: View, bindingComponent: DataBindingComponent?, bindings: Array<*>
) : FragmentAddBoxBinding(
    bindingComponent, root,
    bindings[4] as TextView,
    bindings[6] as Button,
    bindings[2] as EditText,
    bindings[3] as EditText,
    bindings[14] as FloatingActionButton,
    bindings[8] as FloatingActionsMenu,
    bindings[13] as FloatingActionButton,
    bindings[7] as ProgressBar,
    bindings[5] as RecyclerView,
    bindings[11] as TextInputLayout,
    bindings[1] as TextInputLayout,
    bindings[12] as View
) {

    /**
     * 15 is the size of the bindings array, covering index 0 (the root ConstraintLayout) through
     * index 14.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
    )

    /**
     * Bit layout: 0x1 rows LiveData changed, 0x2 whole form state, 0x4 model set, 0x10
     * selectedBoxes, 0x20 searchText, 0x40 barcode, 0x80 scanned, 0x100 editable, 0x200 field 398,
     * 0x400 full invalidation. The field starts as all ones, but init's invalidateAll replaces it
     * with 0x400.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Kept across rebinds so the submit button keeps one listener object; only its value is
     * switched to the current model.
     */
    var modelAddBoxesClick3: AddItemClickListener? = null
    /**
     * Kept across rebinds in the same way; this is the callback handed to bindDropdownItems.
     */
    var ModelAddBoxesClick22: QuantityInputListener? = null

    /**
     * Tags on the bound views are cleared and the root is tagged with this binding; invalidateAll
     * then queues the first full bind.
     */
    init {
        this.titleView.setTag(null)
        this.submitButton.setTag(null)
        this.searchField.setTag(null)
        this.codeField.setTag(null)
        this.actionMenu.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.itemList.setTag(null)
        this.nameLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Any set bit, including the 0x400 left by invalidateAll, means executeBindings still has work
     * to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 617 stores anything. It assigns the model, ORs in 0x4 and requests a rebind, so
     * everything read from the model is refreshed. Id 605 casts its value, which fails for a
     * non-AppSettings object, but keeps nothing and still returns true. Any other id returns
     * false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            617 -> {
                this.model = variable as AddBoxViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags.or(0x4L)
                }
                notifyPropertyChanged(617)
                super.requestRebind()
            }
            605 -> {
                variable as AppSettings?
            }
            else -> return false
        }
        return true
    }

    /**
     * This overwrites the flags instead of OR-ing them. 0x400 is part of every mask tested in
     * executeBindings, so the next pass refreshes every view and attaches the text watchers again.
     */
    override fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the rows LiveData and slot 1 is the form state, matching the
     * updateLiveDataRegistration and updateRegistration calls in executeBindings. Returning true
     * tells the base class that a rebind is needed.
     */
    public override fun onFieldChange(fieldId: Int, `object`: Any?, fieldId2: Int): Boolean {
        when (fieldId) {
            0 -> {
                `object` as LiveData<*>?
                return onChangeModelBoxRowsView(fieldId2)
            }
            1 -> return onChangeModelBoxFormState(`object` as AddBoxState?, fieldId2)
        }
        return false
    }

    /**
     * Any LiveData change arrives as field 0, so it sets 0x1 and returns true; every other id
     * returns false.
     */
    fun onChangeModelBoxRowsView(fieldId: Int): Boolean {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x1L)
            }
            return true
        }
        return false
    }
    /**
     * Maps each form-state property id to its own bit so executeBindings refreshes only the views
     * that depend on it. For example, a searchText change (497) sets 0x20; of the view-writing
     * masks only 0x426 includes it, so only searchField's text is set again.
     */
    private fun onChangeModelBoxFormState(ModelBoxFormState: AddBoxState?, fieldId: Int): Boolean {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x2L)
            }
            return true
        }
        // selectedBoxes
        else if (fieldId == 362) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x10L)
            }
            return true
        }
        // searchText
        else if (fieldId == 497) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x20L)
            }
            return true
        }
        // barcode
        else if (fieldId == 64) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x40L)
            }
            return true
        }
        // scanned
        else if (fieldId == 66) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x80L)
            }
            return true
        }
        // editable
        else if (fieldId == 79) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x100L)
            }
            return true
        }
        else if (fieldId == 398) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x200L)
            }
            return true
        }
        // Unknown property ids return false, so no rebind is scheduled for them.
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive during the pass set
     * fresh bits for the next one. The first block computes only the values whose masks hit; the
     * second block writes them into views.
     */
    public override fun executeBindings(): Unit {
        var flagsModel = 0L
        var boxFormStateInput: QuantityInputListener? = null
        var boxFormStateSelectedBoxes: List<String?>? = null
        var TextViewBindingAdapterTextModelBoxFormStateSearchText0: String? = null
        var boxFormStateEditable: Boolean = false
        var TextViewBindingAdapterTextModelBoxFormStateBarcode1: String? = null
        var viewModelBoxRowsViewGetValueBoolean: List<*>? = null
        var boxFormStateScanned: Boolean = false
        var modelBoxFormState: AddBoxState? = null
        var modelBoxRowsView: LiveData<*>? = null
        var tmpModelBoxFormStateScannedBooleanFalseVISIBLE: Int = 0
        var boxFormStateAddItem: AddItemClickListener? = null
        var DialogsVISIBLE: Int = 0
        synchronized(this) {
            flagsModel = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = model

        // 0x7f7 is the union of every bit this binding sets, so any pending change enters this
        // block.
        val modelModel = 0x7f7L and flagsModel
        if (modelModel != 0L) {
            // 0x416 means the model was set, the whole form state or selectedBoxes changed, or a
            // full invalidation is pending. With a null model the local stays null, and
            // bindDropdownItems receives null as its callback.
            val boxFormStateInputModelModel = 0x416L and flagsModel
            if (boxFormStateInputModelModel != 0L && model != null) {
                boxFormStateInput = ModelAddBoxesClick22
                if (boxFormStateInput == null) {
                    boxFormStateInput = QuantityInputListener()
                    ModelAddBoxesClick22 = boxFormStateInput
                }
                boxFormStateInput.value = model
            }

            // 0x405 means a rows change, a new model or an invalidation. Registering slot 0 again
            // moves observation to the model's current LiveData, or drops it when there is none,
            // before its value is read.
            if ((flagsModel and 0x405L) != 0L) {

                    // read model.boxRowsView
                    modelBoxRowsView = model?.boxRowsView
                updateLiveDataRegistration(0, modelBoxRowsView)

                    // read model.boxRowsView.getValue()
                    viewModelBoxRowsViewGetValueBoolean = if (modelBoxRowsView != null) modelBoxRowsView.value as List<*>? else null
            }

            // 0x7f6 leaves out only 0x1, so a rows change on its own skips reading the form state.
            // Slot 1 follows whichever form state the model currently holds.
            if ((flagsModel and 0x7f6L) != 0L) {

                    // read model.boxFormState
                    modelBoxFormState = model?.boxFormState
                updateRegistration(1, modelBoxFormState)

                    // read model.boxFormState.selectedBoxes
                    if (boxFormStateInputModelModel != 0L && modelBoxFormState != null) {
                        boxFormStateSelectedBoxes = modelBoxFormState.selectedBoxes
                    }

                    // read model.boxFormState.searchText
                    if ((flagsModel and 0x426L) != 0L && modelBoxFormState != null) {
                        TextViewBindingAdapterTextModelBoxFormStateSearchText0 = modelBoxFormState.searchText
                    }

                // Example: when scanned becomes true (0x80), 0x486 hits, scanned reads as true,
                // and titleView and itemList become VISIBLE. A null form state counts as false,
                // which gives GONE. The 0x4000 and 0x2000 bits exist only in this local copy.
                val scannedFlags = flagsModel and 0x486L
                if (scannedFlags != 0L) {
                    // read model.boxFormState.scanned
                    boxFormStateScanned = if (modelBoxFormState != null) modelBoxFormState.scanned else false
                    if (scannedFlags != 0L) {
                        if (boxFormStateScanned) {
                            flagsModel = flagsModel.or(0x4000L)
                        }
                        else {
                            flagsModel = flagsModel.or(0x2000L)
                        }
                    }
                    // read model.boxFormState.scanned ? VISIBLE : GONE
                    tmpModelBoxFormStateScannedBooleanFalseVISIBLE = if (boxFormStateScanned) View.VISIBLE else View.GONE
                }

                // When 0x606 hits, the progress bar is set to GONE without reading any form-state
                // value; 0x800 is added only to the local copy.
                val progressFlags = flagsModel and 0x606L
                if (progressFlags != 0L) {
                    if (progressFlags != 0L) {
                        flagsModel = flagsModel.or(0x800L)
                    }
                    DialogsVISIBLE = View.GONE
                }

                    // read model.boxFormState.editable
                    if ((flagsModel and 0x506L) != 0L && modelBoxFormState != null) {
                        boxFormStateEditable = modelBoxFormState.editable
                    }

                    // read model.boxFormState.barcode
                    if ((flagsModel and 0x446L) != 0L && modelBoxFormState != null) {
                        TextViewBindingAdapterTextModelBoxFormStateBarcode1 = modelBoxFormState.barcode
                    }
            }

            // 0x404 means a new model or an invalidation. A null model sets the local to null, so
            // setOnClickListener below receives null.
            val listenersItemSubmitClick3 = 0x404L and flagsModel
            if (listenersItemSubmitClick3 != 0L) {

                    if (model != null) {
                        boxFormStateAddItem = modelAddBoxesClick3
                        if (boxFormStateAddItem == null) {
                            boxFormStateAddItem = AddItemClickListener()
                            modelAddBoxesClick3 = boxFormStateAddItem
                        }
                        boxFormStateAddItem.value = model
                    } else {
                        boxFormStateAddItem = null
                    }
            }
        }
        // Each view write below repeats the mask of the read that produced its value, so a view
        // changes only when its source was dirty.
        if ((flagsModel and 0x486L) != 0L) {
            this.titleView.setVisibility(tmpModelBoxFormStateScannedBooleanFalseVISIBLE)
            this.itemList.setVisibility(tmpModelBoxFormStateScannedBooleanFalseVISIBLE)
        }
        if ((flagsModel and 0x506L) != 0L) {
            this.submitButton.setEnabled(boxFormStateEditable)
            this.actionMenu.setEnabled(boxFormStateEditable)
        }
        if ((flagsModel and 0x404L) != 0L) {
            this.submitButton.setOnClickListener(boxFormStateAddItem)
        }
        if ((flagsModel and 0x426L) != 0L) {
            TextViewBindingAdapter.setText(this.searchField, TextViewBindingAdapterTextModelBoxFormStateSearchText0)
        }
        // The watchers are attached only on full invalidation (0x400), not on each model change.
        // Each watcher writes its field's text back into the form state.
        if ((flagsModel and 0x400L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, nameChangeListener)
            TextViewBindingAdapter.setTextWatcher(this.codeField, null, null, null, quantityChangeListener)
        }
        if ((flagsModel and 0x446L) != 0L) {
            TextViewBindingAdapter.setText(this.codeField, TextViewBindingAdapterTextModelBoxFormStateBarcode1)
        }
        if ((flagsModel and 0x606L) != 0L) {
            this.progressBar.setVisibility(DialogsVISIBLE)
        }
        if ((flagsModel and 0x405L) != 0L) {
            // The raw list is cast to List<ListItem>. With no model, no LiveData or no value, null
            // is passed on.
            BindingAdapters.bindRecyclerItems(this.itemList, viewModelBoxRowsViewGetValueBoolean as List<ListItem>?, null, null, false, false, null, null)
        }
        if ((flagsModel and 0x416L) != 0L) {
            // orEmpty turns a missing or null selection into an empty list before it reaches the
            // dropdown binding.
            BindingAdapters.bindDropdownItems(null, boxFormStateInput, this.nameLayout, boxFormStateSelectedBoxes.orEmpty())
        }
    }
    /**
     * Copies searchField's text into boxFormState.searchText on each change; nothing is written
     * when there is no model or no form state.
     */
    val nameChangeListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of model.boxFormState
            //         is model.boxFormState.setSearchText((java.lang.String) callbackArg_0)
            val callbackArg0 = TextViewBindingAdapter.getTextString(searchField)
            // model.boxFormState
            val modelBoxFormState = model?.boxFormState
            // model.boxFormState != null
            val modelBoxFormStateJavaLangObjectNull = modelBoxFormState != null

            if (modelBoxFormStateJavaLangObjectNull) {
                modelBoxFormState!!.searchText = callbackArg0
            }
        }
    }
    /**
     * Works the same way for codeField, but the text goes into boxFormState.barcode, which the
     * 0x446 pass later reads back into codeField.
     */
    val quantityChangeListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of model.boxFormState
            //         is model.boxFormState.setBarcode((java.lang.String) callbackArg_0)
            val callbackArg0 = TextViewBindingAdapter.getTextString(codeField)
            // model.boxFormState
            val modelBoxFormState = model?.boxFormState
            // model.boxFormState != null
            val modelBoxFormStateJavaLangObjectNull = modelBoxFormState != null

            if (modelBoxFormStateJavaLangObjectNull) {
                modelBoxFormState!!.barcode = callbackArg0
            }
        }
    }

    /**
     * A nested class, so it holds no reference to the binding, only the model in value. onClick
     * calls save on that model, and `!!` throws NullPointerException if value was never set.
     */
    public class AddItemClickListener() : View.OnClickListener {
        public var value: AddBoxViewModel? = null

        public override fun onClick(arg0: View): Unit {
            val model = value!!
            model.save()
        }
    }
    /**
     * Passed to bindDropdownItems. For a non-null value it stores the value, cast to String, as
     * searchText. If barcode then holds text, it parses barcode with toLong and calls addBoxes.
     * Example: value "Crate" with barcode "12" calls addBoxes(12). An empty or null barcode adds
     * nothing, and a non-numeric barcode makes toLong throw NumberFormatException.
     */
    public class QuantityInputListener() : ValueCallback<Any> {
        public var value: AddBoxViewModel? = null

        public override fun onValue(arg0: Any?) {
            val callbackArg0 = arg0
            val model = value!!
            if (callbackArg0 != null) {

                    // read model.boxFormState
                    val modelBoxFormState = model.boxFormState
                modelBoxFormState.searchText = callbackArg0 as String

                // model.boxFormState.barcode
                    val modelBoxFormStateBarcode = modelBoxFormState.barcode

                    // read model.boxFormState.barcode.length() > 0
                    val modelBoxFormStateBarcodeLength0 = modelBoxFormStateBarcode != null && modelBoxFormStateBarcode.length > 0

                if (modelBoxFormStateBarcodeLength0) {
                    model.addBoxes(modelBoxFormState.barcode!!.toLong())
                }
            }
        }
    }

    public companion object {

        /**
         * Maps layout ids of views that have no binding expression to slots 9 to 14 of the
         * bindings array. Of these, only slots 11 to 14 become fields.
         */
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.focus_thief, 9)
            sViewsWithIds.put(R.id.editItemScrollView, 10)
            sViewsWithIds.put(R.id.text_input_boxes_quantity, 11)
            sViewsWithIds.put(R.id.view_fab_shadow, 12)
            sViewsWithIds.put(R.id.fab_scan_items, 13)
            sViewsWithIds.put(R.id.fab_add_items, 14)
        }
    }
}
