/*
 * Binds the restore-refused-order dialog to a RestoreRefusedOrderViewModel and to its
 * refusedOrderState, which is observed as local field 0. Each source of change sets its own bit in
 * mDirtyFlags: 0x1 for the whole state, 0x2 for the model, 0x4 to 0x20 for single state
 * properties, and 0x40 for invalidateAll. executeBindings reads only the state values whose bits
 * are set and writes only the views that depend on them. Typing writes the reason back into the
 * state, confirm shows progress and starts restoreOrder, and the title posts a false result.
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
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.orders.restore.restoreOrder
import app.orders.restore.RestoreRefusedOrderViewModel
import app.orders.restore.RestoreRefusedOrderViewState
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogRestoreRefusedOrderBindingImpl : DialogRestoreRefusedOrderBinding {

    var submitListener: SubmitClickListener? = null
    var backListener: BackClickListener? = null

    // writes the typed text back into the state's reason
    val inputChangeListener = object : InverseBindingListener {
        override fun onChange() {
            // Two-way path: the watcher installed in executeBindings calls this on each text
            // change. Notifying 554 sets bit 0x20 through onFieldChange, which rebinds the text,
            // and the adapter's setText leaves the view alone when the text is already equal.
            val text = TextViewBindingAdapter.getTextString(this@DialogRestoreRefusedOrderBindingImpl.codeInput)
            mViewModel?.refusedOrderState?.apply {
                this.reason = text
                notifyPropertyChanged(554)
            }
        }
    }

    var mDirtyFlags: Long = -1

    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds)
    )

    /**
     * mapBindings fills seven slots: 0 root, 1 error text, 2 title, 3 progress bar, 4 confirm
     * button, 5 code input, 6 the view with id textView3.
     */
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(component, root, bindings[4] as Button, bindings[2] as TextView, bindings[5] as EditText, bindings[3] as ProgressBar, bindings[1] as TextView) {
        confirmButton.tag = null
        titleText.tag = null
        codeInput.tag = null;
        (bindings[0] as ConstraintLayout).tag = null
        progressBar.tag = null
        errorText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setViewModel(viewModel: RestoreRefusedOrderViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x2 marks the model as replaced, and every mask in executeBindings includes it.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are taken and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val state: RestoreRefusedOrderViewState?
        val comment: String?
        var stateVisible: Boolean
        val stateProgressVisible: Boolean
        val reason: String?
        var submitListenerCopy: SubmitClickListener?
        var backListenerCopy: BackClickListener?
        val errorVisibility: Int
        val progressVisibility: Int
        // 0x7f covers every input bit. Bits 0x80 and above are set only in this local copy to
        // record branches and are never stored back.
        if (dirtyFlags and 0x7fL != 0L) {
            state = viewModel?.refusedOrderState
            // Registers the current state as observed local field 0, so its property changes reach
            // onFieldChange; a new model's state replaces the old registration.
            updateRegistration(0, state)
            comment = if (dirtyFlags and 0x47L != 0L && state != null) state.comment else null
            val visibleFlags = dirtyFlags and 0x4bL
            if (visibleFlags != 0L) {
                stateVisible = state?.confirmEnabled ?: false
                if (visibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (stateVisible) 0x1000L else 0x800L)
                }
                // The error text is shown exactly when confirmEnabled is true.
                errorVisibility = if (!stateVisible) View.GONE else View.VISIBLE
            } else {
                stateVisible = false
                errorVisibility = 0
            }
            val progressFlags = dirtyFlags and 0x5bL
            if (progressFlags != 0L) {
                stateProgressVisible = state?.progressVisible ?: false
                if (progressFlags != 0L) {
                    // 0x80 records that progress is hidden, so the block after this if reads
                    // confirmEnabled when only progress was dirty.
                    dirtyFlags = dirtyFlags or (if (stateProgressVisible) 0x100L else 0x80L)
                }
                if (dirtyFlags and 0x53L != 0L) {
                    dirtyFlags = dirtyFlags or (if (stateProgressVisible) 0x400L else 0x200L)
                }
                // 0 is View.VISIBLE. For example, progressVisible false with bit 0x10 dirty gives
                // GONE.
                progressVisibility = if (dirtyFlags and 0x53L != 0L && !stateProgressVisible) View.GONE else 0
            } else {
                stateProgressVisible = false
                progressVisibility = 0
            }
            reason = if (dirtyFlags and 0x63L != 0L && state != null) state.reason else null
            // Listeners are refreshed only when the model changed or on a full invalidate, since
            // they hold the model and not the state.
            if (dirtyFlags and 0x42L != 0L && viewModel != null) {
                submitListenerCopy = submitListener
                if (submitListenerCopy == null) {
                    submitListenerCopy = SubmitClickListener()
                    submitListener = submitListenerCopy
                }
                submitListenerCopy.viewModel = viewModel
                backListenerCopy = backListener
                if (backListenerCopy == null) {
                    backListenerCopy = BackClickListener()
                    backListener = backListenerCopy
                }
                backListenerCopy.viewModel = viewModel
            } else {
                submitListenerCopy = null
                backListenerCopy = null
            }
        } else {
            // No input bit is set, so every value defaults and none of the view writes below run,
            // because all their masks fall inside 0x7f.
            errorVisibility = 0
            state = null
            comment = null
            stateProgressVisible = false
            stateVisible = false
            reason = null
            submitListenerCopy = null
            backListenerCopy = null
            progressVisibility = 0
        }
        // the visibility flag is read again only while no progress is shown
        if (dirtyFlags and 0x80L != 0L) {
            if (state != null) {
                stateVisible = state.confirmEnabled
            }
            if (dirtyFlags and 0x4bL != 0L) {
                dirtyFlags = dirtyFlags or (if (stateVisible) 0x1000L else 0x800L)
            }
        }
        val buttonFlags = dirtyFlags and 0x5bL
        val buttonVisibility: Int
        if (buttonFlags != 0L) {
            // The button hides whenever progress shows or confirmEnabled is true. For example,
            // both false gives VISIBLE, and either one true gives GONE.
            if (stateProgressVisible) {
                stateVisible = true
            }
            if (buttonFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (stateVisible) 0x4000L else 0x2000L)
            }
            buttonVisibility = if (!stateVisible) View.VISIBLE else View.GONE
        } else {
            buttonVisibility = 0
        }
        if (dirtyFlags and 0x42L != 0L) {
            confirmButton.setOnClickListener(submitListenerCopy)
            titleText.setOnClickListener(backListenerCopy)
        }
        if (dirtyFlags and 0x5bL != 0L) {
            confirmButton.visibility = buttonVisibility
        }
        if (dirtyFlags and 0x63L != 0L) {
            TextViewBindingAdapter.setText(codeInput, reason)
        }
        // The text watcher is attached only when 0x40 is set, that is on the first pass and after
        // each invalidateAll.
        if (dirtyFlags and 0x40L != 0L) {
            TextViewBindingAdapter.setTextWatcher(codeInput, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, inputChangeListener)
        }
        if (dirtyFlags and 0x53L != 0L) {
            progressBar.visibility = progressVisibility
        }
        if (dirtyFlags and 0x47L != 0L) {
            TextViewBindingAdapter.setText(errorText, comment)
        }
        if (dirtyFlags and 0x4bL != 0L) {
            errorText.visibility = errorVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x40 alone, which every view-writing mask includes, so all views are
            // rewritten.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelRefusedOrderState(`object` as RestoreRefusedOrderViewState?, fieldId)
            else -> return false
        }
    }

    // fieldId 0 means all properties, the others are the state's bindable property ids
    private fun onChangeViewModelRefusedOrderState(`object`: RestoreRefusedOrderViewState?, fieldId: Int): Boolean {
        // Each property id maps to its own bit: 619 to 0x4 (error text only), 205 to 0x8 (error
        // visibility and button), 398 to 0x10 (progress and button), and 554 to 0x20 (code input
        // text). Returning true makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        if (fieldId == 619) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        if (fieldId == 205) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        if (fieldId == 398) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        // Any other property id needs no view update, so returning false skips the rebind.
        if (fieldId != 554) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val variableSet: Boolean
        if (617 == variableId) {
            setViewModel(value as RestoreRefusedOrderViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    class SubmitClickListener : View.OnClickListener {
        var viewModel: RestoreRefusedOrderViewModel? = null

        override fun onClick(arg0: View) {
            // Throws NullPointerException if clicked before a model was bound.
            val viewModel = viewModel!!
            val refusedOrderState = viewModel.refusedOrderState
            // Setting progressVisible and notifying 398 marks bit 0x10, so the next bind shows the
            // progress bar and hides the confirm button while restoreOrder runs on the IO
            // dispatcher.
            refusedOrderState.progressVisible = true
            refusedOrderState.notifyPropertyChanged(398)
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.restoreOrder() }
        }
    }

    class BackClickListener : View.OnClickListener {
        var viewModel: RestoreRefusedOrderViewModel? = null

        override fun onClick(arg0: View) {
            // Posts false, wrapped in an Event, to restoreResult; postValue delivers it on the
            // main thread.
            viewModel!!.restoreResult.postValue(Event(false))
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            // The view with id textView3 takes slot 6 of the mapped array and gets no field of its
            // own.
            sparseIntArray.put(R.id.textView3, 6)
        }
    }
}
