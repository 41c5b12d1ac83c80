/*
 * Keeps a receipt-line edit form and the line model, reached through the bound edit view model,
 * matched in both directions. Values go out in executeBindings, which writes the model's texts and
 * error messages into the views. They come back through per-field InverseBindingListeners that a
 * full rebind attaches as text watchers. setVariable and onFieldChange only set dirty bits under
 * the object's lock, and executeBindings takes and clears those bits in one locked step, so a bit
 * set during a pass waits for the next one. The line model is re-registered in slot 0 on each
 * pass, so notifications come from whichever model is current.
 */
package app.binding2

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageSwitcher
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.brilerio.ReceiptItemViewModel
import app.format.BindingAdapters
import com.google.android.material.textfield.TextInputLayout
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel

/**
 * Binding of fragment_receipt_item_edit_retail (and its sw500dp-land variant): the receipt line's
 * name, price, quantity, discount, barcode, comment and unit are bound both ways to the edit view
 * model's ReceiptItemViewModel, which the save reads; the serial number and the name, price and
 * quantity errors are shown. Bits: 0x1 the line model or one of its properties, 0x2 the view
 * model, 0x4 full rebind.
 */
class FragmentReceiptItemEditRetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ReceiptItemEditBinding(
    bindingComponent,
    root,
    bindings[0] as ConstraintLayout,
    bindings[1] as ImageSwitcher,
    bindings[2] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[4] as Button,
    bindings[5] as Button,
    bindings[6] as Button,
    bindings[7] as EditText,
    bindings[8] as EditText,
    bindings[9] as EditText,
    bindings[10] as EditText,
    bindings[11] as EditText,
    bindings[12] as EditText,
    bindings[13] as EditText,
    bindings[14] as EditText,
    bindings[15] as EditText,
    bindings[16] as EditText,
    bindings[17] as EditText,
    bindings[18] as EditText,
    bindings[19] as LinearLayout,
    bindings[20] as ImageSwitcher,
    bindings[21] as ConstraintLayout,
    bindings[22] as Toolbar,
    bindings[23] as LinearLayout,
    bindings[24] as EditText,
    bindings[25] as ProgressBar,
    bindings[26] as RecyclerView,
    bindings[27] as Button,
    bindings[28] as ImageButton,
    bindings[29] as ImageButton,
    bindings[30] as TextInputLayout,
    bindings[31] as TextInputLayout,
    bindings[32] as LinearLayout,
    bindings[33] as TextInputLayout,
    bindings[34] as TextInputLayout,
    bindings[35] as TextInputLayout,
    bindings[36] as LinearLayout,
    bindings[37] as TextInputLayout,
    bindings[38] as TextInputLayout,
    bindings[39] as TextInputLayout,
    bindings[40] as TextInputLayout,
    bindings[41] as TextInputLayout,
    bindings[42] as TextInputLayout,
    bindings[43] as TextInputLayout,
    bindings[44] as TextInputLayout,
    bindings[45] as TextInputLayout,
    bindings[46] as TextInputLayout,
    bindings[47] as EditText
) {
    // Starts at -1 with all bits set. The init block replaces it with 0x4 through invalidateAll,
    // and each executeBindings pass resets it to 0.
    var mDirtyFlags: Long = -1L

    /** Writes what is typed into nameInput back to the line model's name. */
    val nameInputTextChanged = InverseBindingListener {
        // The edit view model and its line model are read again on every change, so a model set
        // later through setVariable is the one written to. With either one null, the typed text is
        // dropped.
        val model = mViewModel?.viewModel
        if (model != null) {
            // getTextString gives the field's current text as a String. If the setter notifies,
            // onFieldChange marks 0x1 and the next pass writes the same text back, which
            // TextViewBindingAdapter.setText leaves alone because it is unchanged.
            model.name = TextViewBindingAdapter.getTextString(nameInput)
        }
    }

    /** Writes what is typed into priceInput back to the line model's price. */
    val priceInputTextChanged = InverseBindingListener {
        val model = mViewModel?.viewModel
        if (model != null) {
            model.price = TextViewBindingAdapter.getTextString(priceInput)
        }
    }

    /** Writes what is typed into quantityInput back to the line model's quantity. */
    val quantityInputTextChanged = InverseBindingListener {
        val model = mViewModel?.viewModel
        if (model != null) {
            model.quantity = TextViewBindingAdapter.getTextString(quantityInput)
        }
    }

    /** Writes what is typed into discountInput back to the line model's discountValue. */
    val discountInputTextChanged = InverseBindingListener {
        val model = mViewModel?.viewModel
        if (model != null) {
            model.discountValue = TextViewBindingAdapter.getTextString(discountInput)
        }
    }

    /** Writes what is typed into barcodeInput back to the line model's barcode. */
    val barcodeInputTextChanged = InverseBindingListener {
        val model = mViewModel?.viewModel
        if (model != null) {
            model.barcode = TextViewBindingAdapter.getTextString(barcodeInput)
        }
    }

    /** Writes what is typed into commentInput back to the line model's comment. */
    val commentInputTextChanged = InverseBindingListener {
        val model = mViewModel?.viewModel
        if (model != null) {
            model.comment = TextViewBindingAdapter.getTextString(commentInput)
        }
    }

    /** Writes what is typed into unitInput back to the line model's unit. */
    val unitInputTextChanged = InverseBindingListener {
        val model = mViewModel?.viewModel
        if (model != null) {
            model.unit = TextViewBindingAdapter.getTextString(unitInput)
        }
    }

    // The 48 is the number of view slots mapBindings fills, matching indices 0 to 47 read by the
    // primary constructor. No include layouts and no id-only views are passed.
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, null, null))

    // Data binding marks bound views with layout tags while inflating, so the tags are cleared
    // here. setRootTag then links the root to this binding, and invalidateAll comes last so the
    // first pass sees every view assigned.
    init {
        rootLayout.tag = null
        imageSwitcher.tag = null
        contentLayout.tag = null
        titleText.tag = null
        confirmButton.tag = null
        cancelButton.tag = null
        deleteButton.tag = null
        quantityInput.tag = null
        priceInput.tag = null
        discountInput.tag = null
        nameInput.tag = null
        codeInput.tag = null
        barcodeInput.tag = null
        unitInput.tag = null
        expiryInput.tag = null
        commentInput.tag = null
        serialInput.tag = null
        weightInput.tag = null
        vatInput.tag = null
        // Views read with a safe call are nullable, and a null one is simply skipped.
        extraFieldsLayout?.tag = null
        priceSwitcher?.tag = null
        discountLayout?.tag = null
        toolbar?.tag = null
        detailsLayout.tag = null
        searchInput?.tag = null
        loadingBar?.tag = null
        itemList.tag = null
        addButton.tag = null
        scanButton.tag = null
        clearButton.tag = null
        quantityLayout.tag = null
        priceLayout.tag = null
        pricePanel.tag = null
        discountInputLayout.tag = null
        vatLayout.tag = null
        commentLayout.tag = null
        taxPanel.tag = null
        taxLayout.tag = null
        weightLayout.tag = null
        unitLayout.tag = null
        serialLayout.tag = null
        expiryLayout?.tag = null
        codeLayout.tag = null
        barcodeLayout.tag = null
        nameLayout.tag = null
        batchLayout.tag = null
        dateLayout.tag = null
        noteInput.tag = null
        setRootTag(root)
        invalidateAll()
    }

    // Assigns rather than OR-ing, because 0x4 alone already makes executeBindings rewrite every
    // value that 0x1 and 0x2 would, and also attach the watchers.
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
        // 617 is the only variable id this binding takes. Any other id returns false and leaves
        // the binding unchanged.
        if (617 == variableId) {
            mViewModel = variable as ReceiptItemEditViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
            return true
        }
        return false
    }

    /** Slot 0 is the line model; any of its notified properties rebinds the inputs. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // The fieldId is not checked, so any notified property of the line model, or a
        // whole-object change, marks 0x1 and leads to a rewrite of every bound field.
        if (localFieldId != 0) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var model: ReceiptItemViewModel? = null
        // The mask 0x7 covers all three bits, so a single changed bit rewrites all eight texts and
        // three errors. For example, dirtyFlags 0x1 gives 0x1 and 0x7 = 0x1, which is nonzero,
        // even though the view model itself did not change.
        if (dirtyFlags and 0x7L != 0L) {
            model = mViewModel?.viewModel
            // Re-registering slot 0 moves the observer from the previous line model to the current
            // one. A null model removes the observer, and the setText calls below then clear the
            // fields.
            updateRegistration(0, model)
            TextViewBindingAdapter.setText(nameInput, model?.name)
            TextViewBindingAdapter.setText(priceInput, model?.price)
            TextViewBindingAdapter.setText(quantityInput, model?.quantity)
            TextViewBindingAdapter.setText(discountInput, model?.discountValue)
            TextViewBindingAdapter.setText(barcodeInput, model?.barcode)
            TextViewBindingAdapter.setText(commentInput, model?.comment)
            TextViewBindingAdapter.setText(unitInput, model?.unit)
            // serialInput is written here, but no inverse listener exists for it, so text typed
            // into it does not reach the model.
            TextViewBindingAdapter.setText(serialInput, model?.serialNumber)
            BindingAdapters.bindErrorText(nameLayout, model?.nameError)
            BindingAdapters.bindErrorText(priceLayout, model?.priceError)
            BindingAdapters.bindErrorText(quantityLayout, model?.quantityError)
        }
        // Only the full-rebind bit attaches watchers, so they are installed on the first pass and
        // after each invalidateAll, not on every model change. setTextWatcher replaces the watcher
        // it installed before, so repeated passes do not stack them.
        if (dirtyFlags and 0x4L != 0L) {
            // The three nulls leave the before, on and after text-change callbacks unset, so only
            // the inverse listener runs when the text changes.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameInputTextChanged)
            TextViewBindingAdapter.setTextWatcher(priceInput, null, null, null, priceInputTextChanged)
            TextViewBindingAdapter.setTextWatcher(quantityInput, null, null, null, quantityInputTextChanged)
            TextViewBindingAdapter.setTextWatcher(discountInput, null, null, null, discountInputTextChanged)
            TextViewBindingAdapter.setTextWatcher(barcodeInput, null, null, null, barcodeInputTextChanged)
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentInputTextChanged)
            TextViewBindingAdapter.setTextWatcher(unitInput, null, null, null, unitInputTextChanged)
        }
    }
}
