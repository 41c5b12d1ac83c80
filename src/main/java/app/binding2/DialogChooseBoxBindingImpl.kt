/*
 * Connects a SelectionViewModel to a dialog so that clicks on its label and submit button post
 * events into the view model's LiveData. setData and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and attaches
 * the listeners. Each listener object is created once and then only gets its viewModel replaced.
 * When data is null, both views get a null listener.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.base.Event
import app.checkbox.dropdown.SelectionViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * The mapped array holds the root ConstraintLayout at index 0, the button at 1, the label at 2 and
 * the auto-complete field at 6.
 */
class DialogChooseBoxBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : DialogChooseBoxBinding(
    bindingComponent,
    root,
    bindings[6] as AutoCompleteTextView,
    bindings[2] as TextView,
    bindings[1] as Button,
) {

    var refreshListener: RefreshClickListener? = null
    var confirmListener: ConfirmClickListener? = null

    /**
     * Bit 0x1 means data was set and 0x2 means a full invalidation; the initial -1 is replaced by
     * 0x2 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    init {
        labelText.tag = null
        submitButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Registers this binding on the root view; invalidateAll then schedules the first binding
        // pass.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Maps 7 views, indices 0 to 6; sViewsWithIds supplies the ids for indices 3 to 6, which have
     * no binding expressions.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?,
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            7,
            null,
            sViewsWithIds
        )
    )

    override fun setData(data: SelectionViewModel?) {
        this.data = data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // 617 is the same variable id that setVariable dispatches on.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> {
                setData(variable as SelectionViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val refreshClickListenerViewModelEventStateAnyPostValue: RefreshClickListener?
        val dataEventStringsPostValue: ConfirmClickListener?
        var dirtyFlags: Long = 0
        // Copying and clearing under the lock means a setData call made during this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val dataVal = data
        // The mask 0x3 covers both bits, so either setData (0x1) or invalidateAll (0x2) reaches
        // this branch.
        if ((dirtyFlags and 0x3L) != 0L && dataVal != null) {
            if (refreshListener == null) {
                refreshListener = RefreshClickListener()
            }
            refreshListener!!.viewModel = dataVal
            refreshClickListenerViewModelEventStateAnyPostValue =
                refreshListener
            if (confirmListener == null) {
                confirmListener = ConfirmClickListener()
            }
            confirmListener!!.viewModel = dataVal
            dataEventStringsPostValue = confirmListener
        } else {
            dataEventStringsPostValue = null
            refreshClickListenerViewModelEventStateAnyPostValue = null
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The label gets the listener that posts to booleanEvent, and the submit button gets
            // the one that posts to eventState.
            this.labelText.setOnClickListener(dataEventStringsPostValue)
            this.submitButton.setOnClickListener(refreshClickListenerViewModelEventStateAnyPostValue)
        }
    }

    class RefreshClickListener : View.OnClickListener {
        lateinit var viewModel: SelectionViewModel
        override fun onClick(arg0: View) {
            // Each click posts a new Event wrapping a fresh Any().
            viewModel.eventState.postValue(Event(Any()))
        }
    }

    class ConfirmClickListener : View.OnClickListener {
        lateinit var viewModel: SelectionViewModel
        override fun onClick(arg0: View) {
            // Each click posts Event(true) to booleanEvent.
            viewModel.booleanEvent.postValue(Event(true))
        }
    }

    companion object {

        /**
         * Maps layout ids to binding indices for views that have no binding expressions.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.tax_system_text, 4)
            sViewsWithIds.put(R.id.multiChoiceBoxes, 5)
            sViewsWithIds.put(R.id.autoCompleteTextView, 6)
        }
    }
}
