/*
 * Binds a comment dialog: five layout slots are mapped, the view model's observable text is bound
 * two ways to the comment input, and clicks on the counter text view launch a coroutine on the
 * view model's scope. Changes arrive as bits in one dirty-flag word: setViewModel sets 0x2,
 * invalidateAll sets 0x8, and onFieldChange sets 0x1 or 0x4 for the registered observable text.
 * executeBindings snapshots and clears that word under the lock, then uses masks to decide which
 * views to touch. Flag updates are synchronized on the binding, while view writes happen outside
 * the lock.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineLauncher
import app.ui.base.ObservableText
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel as CommentDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentDoneLambda
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * Slot 0 is the root, slots 1 and 2 are the comment input and counter text passed to the
 * superclass, and slots 3 and 4 are the title and input layout found by id through viewIdMap.
 */
class DialogPurchaseInvoiceCommentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : CommentBinding(
    component,
    view,
    os[1] as TextInputEditText,
    os[2] as TextView) {
    /**
     * Created on the first pass that has a view model, then reused with only its value re-pointed.
     */
    private var sendListenerViewModel: SendClickListener? = null
    /**
     * All bits set until init calls invalidateAll. Bits: 0x1 observable text changed as a whole
     * (field 0), 0x2 view model set, 0x4 observable field 164, 0x8 full invalidate.
     */
    private var dirtyFlags: Long = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(
            component, view, 5, null, viewIdMap))

    init {
        // Slots 3 and 4 are only type-checked by these casts; a layout mismatch throws
        // ClassCastException.
        val view4 = os[4] as TextInputLayout
        val view3 = os[3] as TextView
        this.commentInput.setTag(null)
        this.commentCounterText!!.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // 617: the view model variable
        if (617 == variableId) {
            // A non-null value of another type fails this cast.
            setViewModel(value as CommentDialogViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * ORing 0x2 makes the next pass reread the text, re-point the send listener at the new model
     * and reattach it.
     */
    override fun setViewModel(viewModel: CommentDialogViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside every mask in executeBindings, so a full pass writes the text,
            // attaches the watcher and sets the click listener.
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only local slot 0, where executeBindings registers the observable text, is observed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelObservableText(`object`, fieldId)
            else -> return false
        }
    }

    /**
     * Returning true lets the base class schedule a rebind; other field ids return false and are
     * ignored.
     */
    private fun onChangeViewModelObservableText(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
            164 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear under the lock, so a change flagged while views are being written
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var observableTextText: String? = null
        var sendListenerViewModelAndroidViewViewOnClickListener: SendClickListener? = null
        var observableText: ObservableText?
        val viewModel = this.viewModel
        // Example: after field 164 changes the flags are 0x4. 0x4 & 0xf runs this block and the
        // setText below, but 0x4 & 0xa and 0x4 & 0x8 are zero, so the listener and watcher stay as
        // they are.
        if (dirtyFlags and 0xfL != 0L) {
            if (viewModel != null) {
                observableText = viewModel.observableText
            } else observableText = null
            // Re-registered on each pass; with no view model, null is registered and the previous
            // text is no longer observed.
            updateRegistration(0, observableText)
            if (observableText != null) {
                observableTextText = observableText.text
            }
            // With no view model the listener local stays null, so the 0xa block below clears any
            // earlier click listener.
            if (dirtyFlags and 0xaL != 0L && viewModel != null) {
                sendListenerViewModelAndroidViewViewOnClickListener = sendListenerViewModel
                if (sendListenerViewModelAndroidViewViewOnClickListener == null) {
                    sendListenerViewModelAndroidViewViewOnClickListener = SendClickListener()
                    sendListenerViewModel = sendListenerViewModelAndroidViewViewOnClickListener
                }
                sendListenerViewModelAndroidViewViewOnClickListener.value = viewModel
            }
        }
        if (dirtyFlags and 0xfL != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // which stops the watcher's write-back from looping through a rebind.
            TextViewBindingAdapter.setText(commentInput, observableTextText)
        }
        if (dirtyFlags and 0x8L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                commentInput,
                null as TextViewBindingAdapter.BeforeTextChanged?,
                null as TextViewBindingAdapter.OnTextChanged?,
                null as TextViewBindingAdapter.AfterTextChanged?,
                commentTextListener)
        }
        if (dirtyFlags and 0xaL != 0L) {
            commentCounterText!!.setOnClickListener(
                sendListenerViewModelAndroidViewViewOnClickListener)
        }
    }

    class SendClickListener : View.OnClickListener {
        var value: CommentDialogViewModel? = null
        override fun onClick(view: View) {
            // executeBindings attaches this listener only after giving it a non-null view model,
            // so value is set whenever a click can reach it.
            CoroutineLauncher.launch(value!!.viewModelScope, block = PurchaseInvoiceCommentDoneLambda(value!!, null))
        }
    }

    companion object {
        @JvmStatic
        private val viewIdMap = SparseIntArray()

        /**
         * Fills slots 3 and 4. The companion is initialized before any instance, so the map is
         * ready when the secondary constructor calls mapBindings.
         */
        init {
            viewIdMap.put(R.id.titleTextView, 3)
            viewIdMap.put(R.id.commentTextInputLayout, 4)
        }
    }
    /**
     * Initialized after the init block in declaration order, so nothing may read it during
     * construction; only executeBindings reads it, on a 0x8 pass.
     */
    private val commentTextListener = object :
        InverseBindingListener {
        override fun onChange() {
            // Copies the view's current text into the bound model's observable text; with no model
            // bound, the typed text is dropped.
            val callbackArg0 = TextViewBindingAdapter.getTextString(commentInput)
            val viewModelObservableText = viewModel?.observableText
            viewModelObservableText?.text = callbackArg0
        }
    }
}
