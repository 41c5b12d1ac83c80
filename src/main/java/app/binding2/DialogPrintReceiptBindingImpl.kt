/*
 * Connects the receipt-type dialog layout to a PrintReceiptViewModel. setViewModel stores the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings then reads and clears the bits
 * under the lock, recolours the title and close button from the model's receipt type, and attaches
 * two click listeners. The listeners are created once, cached in fields, and pointed at the
 * current model on each pass. A click on the title posts to printEvent, and a click on the close
 * button posts to dismissEvent.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import app.base.Event
import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel as ReceiptTypeDialogViewModel
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

/**
 * Binds the receipt type dialog; the button and title colours come from the view model's receipt
 * type.
 */
class DialogPrintReceiptBindingImpl private constructor(component: DataBindingComponent?, root_: View, localFieldObjects: Array<Any?>) : DialogPrintReceiptBinding(root_, localFieldObjects[2] as Button, localFieldObjects[1] as TextView, component) {
    /**
     * Cached so that later binding passes reuse one listener object; executeBindings only swaps
     * the model it points at.
     */
    @JvmField
    var mPrimaryListener: PrimaryClickListener? = null
    @JvmField
    var mSecondaryListener: SecondaryClickListener? = null
    // Bits 0x1: view model, 0x2: full rebind
    @JvmField
    var mDirtyFlags: Long = -0x1L

    /**
     * mapBindings fills 4 slots: 0 is the root layout, 1 and 2 become the title text and close
     * button through the primary constructor, and 3 is the id mapped in sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))

    /**
     * The tags are cleared and the root tag is set before invalidateAll, which schedules the first
     * executeBindings.
     */
    init {
        (localFieldObjects[0] as ConstraintLayout).setTag(null)
        titleText.setTag(null)
        closeButton.setTag(null)
        setRootTag(root_)
        invalidateAll()
    }

    public override fun setViewModel(viewModel: ReceiptTypeDialogViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // 617 is the same id that setVariable accepts, so callbacks registered on this binding
        // learn that the view model changed.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // The flags are copied and cleared in one locked step. A setViewModel that arrives during
        // the pass sets its bit again and causes another pass, so the change is not lost.
        var longVmDirtyFlags: Long
        synchronized(this) {
            longVmDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val receiptTypeDialogViewModel: ReceiptTypeDialogViewModel? = mViewModel
        var viewModelReceiptType: ReceiptType? = null
        var vmReceiptTypeDialogViewModelPrimaryListenerVal: PrimaryClickListener? = null
        var vmReceiptTypeDialogViewModelSecondaryListenerVal: SecondaryClickListener? = null
        var closeButtonBackground: Drawable? = null
        var closeButtonTextColor: ColorStateList? = null
        var titleTextColor: Int = 0
        // 3 masks the view model bit and the full rebind bit; there are no observed fields, so the
        // styling only updates when the view model is set again.
        if ((longVmDirtyFlags and 3L) != 0L) {
            // With a null model both listener locals stay null, so the setOnClickListener calls
            // below remove any earlier click handlers.
            if (receiptTypeDialogViewModel != null) {
                viewModelReceiptType = receiptTypeDialogViewModel.receiptType
                vmReceiptTypeDialogViewModelPrimaryListenerVal = mPrimaryListener
                if (vmReceiptTypeDialogViewModelPrimaryListenerVal == null) {
                    vmReceiptTypeDialogViewModelPrimaryListenerVal = PrimaryClickListener()
                    mPrimaryListener = vmReceiptTypeDialogViewModelPrimaryListenerVal
                }
                // Pointing the cached listener at the current model means a new model takes over
                // the clicks without a new listener.
                vmReceiptTypeDialogViewModelPrimaryListenerVal.viewModel = receiptTypeDialogViewModel

                vmReceiptTypeDialogViewModelSecondaryListenerVal = mSecondaryListener
                if (vmReceiptTypeDialogViewModelSecondaryListenerVal == null) {
                    vmReceiptTypeDialogViewModelSecondaryListenerVal = SecondaryClickListener()
                    mSecondaryListener = vmReceiptTypeDialogViewModelSecondaryListenerVal
                }
                vmReceiptTypeDialogViewModelSecondaryListenerVal.viewModel = receiptTypeDialogViewModel
            }
            // With no view model, the receipt type is null and ReceiptTypeStyles gets null.
            closeButtonBackground = ReceiptTypeStyles.getSelectorBackground(viewModelReceiptType, root.context)
            closeButtonTextColor = ReceiptTypeStyles.getSelectorTextColor(viewModelReceiptType, root.context)
            titleTextColor = ReceiptTypeStyles.getTextColor(viewModelReceiptType, root.context)
        }
        // This uses the same mask as the computation above, so views are touched only when fresh
        // values exist. For example, flags 0x1 and 3 give 1, which is non-zero.
        if ((longVmDirtyFlags and 3L) != 0L) {
            titleText.setOnClickListener(vmReceiptTypeDialogViewModelPrimaryListenerVal)
            titleText.setTextColor(titleTextColor)
            ViewBindingAdapter.setBackground(closeButton, closeButtonBackground)
            closeButton.setOnClickListener(vmReceiptTypeDialogViewModelSecondaryListenerVal)
            closeButton.setTextColor(closeButtonTextColor)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // The initial -1 counts as pending until the first pass clears it.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public override fun invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than combined, and 0x2 alone still passes the
                // mask 3 in executeBindings.
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Nothing is registered with updateRegistration, so no field can change.
     */
    public override fun onFieldChange(localFieldId: Int, object_: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun setVariable(variableId: Int, object_: Any?): Boolean {
        val variableSet: Boolean
        when (variableId) {
            617 -> {
                // A null value passes the nullable cast, while a value of another type throws
                // ClassCastException.
                setViewModel(object_ as ReceiptTypeDialogViewModel?)
                variableSet = true
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Puts the titleTextView id in slot 3, which this class maps but never reads.
            this.put(R.id.titleTextView, 3)
        }
    }

    class PrimaryClickListener : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptTypeDialogViewModel? = null

        override fun onClick(view: View) {
            // The result carries a plain Any marker; only the arrival of the event matters.
            this.viewModel!!.printEvent.postValue(Event(Any()))
        }
    }

    class SecondaryClickListener : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptTypeDialogViewModel? = null

        /**
         * Mirrors PrimaryClickListener but signals the dialog to close instead of printing.
         */
        override fun onClick(view: View) {
            this.viewModel!!.dismissEvent.postValue(Event(Any()))
        }
    }
}
