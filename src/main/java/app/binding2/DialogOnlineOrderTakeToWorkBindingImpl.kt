/*
 * Binds a JalreRaOnlineOrderViewModel and its JalreRaState to a confirm button, a clickable
 * message text, a spinner and a caption. setViewModel and onFieldChange only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the state fields whose masks are hit, and writes only the views whose masks are
 * hit. The state is observed through local slot 0, which is registered again on every pass. Two
 * reused listener objects carry taps back to the view model: one marks the state checked and
 * launches take, and the other posts a false result event.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.coroutines.CoroutineLauncher
import app.jalreRa.take
import kotlinx.coroutines.launch
import app.jalreRa.JalreRaOnlineOrderViewModel
import app.jalreRa.JalreRaState
import com.melrinia.cashdesk.android.activity.R

/**
 * Shows the take-to-work status of an online order: retry, cancel, a spinner and a comment
 * caption.
 */
class DialogOnlineOrderTakeToWorkBindingImpl private constructor(component: DataBindingComponent?, root_: View, localFieldObjects: Array<Any?>) : DialogOnlineOrderTakeToWorkBinding(
		component, root_
		, localFieldObjects[4] as Button
		, localFieldObjects[2] as TextView
		, localFieldObjects[3] as ProgressBar
		, localFieldObjects[1] as TextView
		) {
    /**
     * Created on the first pass that has a non-null view model and then reused. Later passes only
     * change the viewModel it points to.
     */
    @JvmField
    var mRetryListener: RetryClickListener? = null
    /**
     * Created and reused in the same way as mRetryListener, but it is attached to messageText, not
     * to a button.
     */
    @JvmField
    var mCancelListener: CancelClickListener? = null
    // Bits 0x1: order state, 0x4: enabled, 0x8: comment, 0x10: checked, 0x20: view model;
    // higher bits are set while the bindings are evaluated
    @JvmField
    var mDirtyFlags: Long = -0x1L

    /**
     * mapBindings fills seven slots. Slots 0 to 4 are the tagged views cast in the primary
     * constructor, and slots 5 and 6 come from sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    init {
        // Clears the binding tags that mapBindings used to find these views.
        confirmButton.setTag(null)
        messageText.setTag(null)
        (localFieldObjects[0] as ConstraintLayout).setTag(null)
        spinner.setTag(null)
        captionText.setTag(null)
        setRootTag(root_)
        // Sets the flags to 0x20 and schedules the first full pass. Until then, the -1 starting
        // value makes hasPendingBindings report true.
        invalidateAll()
    }

    public override fun setViewModel(viewModel: JalreRaOnlineOrderViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x2 lies in masks 0x22, 0x27, 0x2b, 0x33 and 0x37, so a new view model refreshes
            // the listeners and every view.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // 617 is the same id that setVariable routes here, so observers of the binding see the
        // variable change.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * The order state's enabled field (205), comment (619) and checked field (398) each have their
     * own bit; order state replacement is 0x1 and the view model is 0x2, masked together as 0x20
     * here.
     */
    public override fun executeBindings() {
        var longVmDirtyFlags: Long
        synchronized(this) {
            longVmDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val jalreRaOnlineOrderViewModel: JalreRaOnlineOrderViewModel? = mViewModel
        var viewModelOrderStateComment: String? = null
        var vmJalreRaOnlineOrderViewModelRetryListenerVal: RetryClickListener? = null
        var vmJalreRaOnlineOrderViewModelCancelListenerVal: CancelClickListener? = null
        var viewModelOrderState: JalreRaState? = null
        var viewModelOrderStateCEnabled: Boolean = false
        var viewModelOrderStateEnabled: Int = 0
        var viewModelOrderStateCChecked: Boolean = false
        var spinnerVisibility: Int = 0
        // 0x3f covers all six input bits. A pass with none of them set reads no state and writes
        // no view.
        if ((longVmDirtyFlags and 0x3fL) != 0L) {
            // Listeners are built only when a view model exists. Otherwise both locals stay null,
            // and the click handlers are removed further down.
            if ((longVmDirtyFlags and 0x22L) != 0L && jalreRaOnlineOrderViewModel != null) {
                vmJalreRaOnlineOrderViewModelRetryListenerVal = mRetryListener
                if (vmJalreRaOnlineOrderViewModelRetryListenerVal == null) {
                    vmJalreRaOnlineOrderViewModelRetryListenerVal = RetryClickListener()
                    mRetryListener = vmJalreRaOnlineOrderViewModelRetryListenerVal
                }
                vmJalreRaOnlineOrderViewModelRetryListenerVal.viewModel = jalreRaOnlineOrderViewModel

                vmJalreRaOnlineOrderViewModelCancelListenerVal = mCancelListener
                if (vmJalreRaOnlineOrderViewModelCancelListenerVal == null) {
                    vmJalreRaOnlineOrderViewModelCancelListenerVal = CancelClickListener()
                    mCancelListener = vmJalreRaOnlineOrderViewModelCancelListenerVal
                }
                vmJalreRaOnlineOrderViewModelCancelListenerVal.viewModel = jalreRaOnlineOrderViewModel
            }
            // The order state is re-registered on every pass that has any dirty bit, so replacing
            // it moves the observer.
            viewModelOrderState = if (jalreRaOnlineOrderViewModel != null) jalreRaOnlineOrderViewModel.orderState else null
            // Slot 0 is the slot that onFieldChange checks. Passing null unregisters the previous
            // state.
            updateRegistration(0, viewModelOrderState)

            if ((longVmDirtyFlags and 0x2bL) != 0L && viewModelOrderState != null) {
                viewModelOrderStateComment = viewModelOrderState.comment
            }
            if ((longVmDirtyFlags and 0x27L) != 0L) {
                viewModelOrderStateCEnabled = viewModelOrderState?.enabled ?: false
                if ((longVmDirtyFlags and 0x27L) != 0L) {
                    // Bits 0x400 and 0x800 only record which branch ran. No later test in this
                    // method reads them.
                    if (viewModelOrderStateCEnabled) {
                        longVmDirtyFlags = longVmDirtyFlags or 0x800L
                    }
                    else {
                        longVmDirtyFlags = longVmDirtyFlags or 0x400L
                    }
                }
                // The caption is shown only when enabled.
                viewModelOrderStateEnabled = if (viewModelOrderStateCEnabled) View.VISIBLE else View.GONE
            }
            if ((longVmDirtyFlags and 0x37L) != 0L) {
                viewModelOrderStateCChecked = viewModelOrderState?.checked ?: false
                if ((longVmDirtyFlags and 0x37L) != 0L) {
                    if (viewModelOrderStateCChecked) {
                        // Bit 0x40 is set here when checked is false, and it triggers the block
                        // that follows this one.
                        longVmDirtyFlags = longVmDirtyFlags or 0x80L
                    }
                    else {
                        longVmDirtyFlags = longVmDirtyFlags or 0x40L
                    }
                }
                if ((longVmDirtyFlags and 0x33L) != 0L) {
                    if (viewModelOrderStateCChecked) {
                        longVmDirtyFlags = longVmDirtyFlags or 0x200L
                    }
                    else {
                        longVmDirtyFlags = longVmDirtyFlags or 0x100L
                    }
                }
                // The spinner is VISIBLE only while checked.
                spinnerVisibility = if ((longVmDirtyFlags and 0x33L) != 0L) (if (viewModelOrderStateCChecked) 0 else 8) else 0
            }
        }
        // This block runs when checked is false, so the confirm button uses the current enabled
        // value even when only the checked bit was dirty. Example: only 0x10 is set, checked is
        // false and enabled is true. The 0x27 block was skipped, so enabled is read here as true
        // and the button becomes GONE.
        if ((longVmDirtyFlags and 0x40L) != 0L) {
            if (viewModelOrderState != null) {
                viewModelOrderStateCEnabled = viewModelOrderState.enabled
            }
            if ((longVmDirtyFlags and 0x27L) != 0L) {
                if (viewModelOrderStateCEnabled) {
                    longVmDirtyFlags = longVmDirtyFlags or 0x800L
                }
                else {
                    longVmDirtyFlags = longVmDirtyFlags or 0x400L
                }
            }
        }
        // The confirm button is hidden while checked or enabled
        var confirmButtonVisibility: Int = View.VISIBLE
        // The confirm button is GONE when checked or enabled. For example, checked = true and
        // enabled = false still gives 8.
        if ((longVmDirtyFlags and 0x37L) != 0L) {
            if (viewModelOrderStateCChecked) {
                // Folding checked into enabled lets one value decide the button, which is visible
                // only when both are false.
                viewModelOrderStateCEnabled = true
            }
            if ((longVmDirtyFlags and 0x37L) != 0L) {
                if (viewModelOrderStateCEnabled) {
                    longVmDirtyFlags = longVmDirtyFlags or 0x2000L
                }
                else {
                    longVmDirtyFlags = longVmDirtyFlags or 0x1000L
                }
            }
            confirmButtonVisibility = if (viewModelOrderStateCEnabled) View.GONE else View.VISIBLE
        }
        // On a pass with a null view model, these calls pass null and remove both click handlers.
        if ((longVmDirtyFlags and 0x22L) != 0L) {
            confirmButton.setOnClickListener(vmJalreRaOnlineOrderViewModelRetryListenerVal)
            messageText.setOnClickListener(vmJalreRaOnlineOrderViewModelCancelListenerVal)
        }
        if ((longVmDirtyFlags and 0x37L) != 0L) {
            confirmButton.setVisibility(confirmButtonVisibility)
        }
        if ((longVmDirtyFlags and 0x33L) != 0L) {
            spinner.setVisibility(spinnerVisibility)
        }
        if ((longVmDirtyFlags and 0x27L) != 0L) {
            captionText.setVisibility(viewModelOrderStateEnabled)
        }
        // A null state or comment clears the caption.
        if ((longVmDirtyFlags and 0x2bL) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(captionText, viewModelOrderStateComment)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 that holds before init finishes.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public override fun invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them in. No pending change is lost,
                // because 0x20 lies inside every mask that executeBindings tests.
                mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Any other property id on the state is not tracked and returns false.
     */
    public override fun onFieldChange(localFieldId: Int, object_: Any?, fieldId: Int): Boolean {
        // Only slot 0 is observed, which is the order state registered in executeBindings.
        if (localFieldId != 0) {
            return false
        }
        object_ as JalreRaState?
        when (fieldId) {
            // Field id 0 is sent when the whole object reports a change, for example through
            // notifyChange.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
            }
            205 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
            }
            619 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
            }
            398 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
            }
            else -> {
                return false
            }
        }
        // Returning true tells the data binding base that a rebind is needed.
        return true
    }

    public override fun setVariable(variableId: Int, object_: Any?): Boolean {
        val variableSet: Boolean
        when (variableId) {
            // 617 is the view model variable. Any other id returns false and changes nothing.
            617 -> {
                setViewModel(object_ as JalreRaOnlineOrderViewModel?)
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
            // Slots 5 and 6 are views found only by their id. executeBindings never reads them.
            this.put(R.id.textView3, 5)
            this.put(R.id.textView4, 6)
        }
    }

    class RetryClickListener : View.OnClickListener {
        @JvmField
        var viewModel: JalreRaOnlineOrderViewModel? = null

        /**
         * Marking the state checked and notifying 398 first shows the spinner and hides the button
         * before the continuation starts.
         */
        override fun onClick(view: View) {
            // Throws if the view is clicked before a non-null view model was bound. The listener
            // is attached only once a view model exists.
            val viewModel = this.viewModel!!
            val orderState = viewModel.orderState
            orderState.checked = true
            orderState.notifyPropertyChanged(398)
            // The continuation runs in viewModelScope and ends when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.take() }
        }
    }

    class CancelClickListener : View.OnClickListener {
        @JvmField
        var viewModel: JalreRaOnlineOrderViewModel? = null

        override fun onClick(view: View) {
            // postValue can be called from any thread, and observers receive Event(false) on the
            // main thread.
            this.viewModel!!.jalreRaResult.postValue(Event(false))
        }
    }
}
