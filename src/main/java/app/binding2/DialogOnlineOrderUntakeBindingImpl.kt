/*
 * Binds the un-take dialog's views to an UnTakeOnlineOrderViewModel and its orderState observable.
 * setState and observed orderState changes only set bits in dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads orderState once, and updates only
 * the views whose masks intersect the snapshot. Two reusable click listeners carry the current
 * view model: a click on the retry button marks the order as submitting and starts untake, and a
 * click on the error text posts a false result.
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
import app.ui.untake.UnTakeOnlineOrderState
import app.ui.untake.UnTakeOnlineOrderViewModel
import app.ui.untake.untake
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.activity.R

class DialogOnlineOrderUntakeBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : DialogOnlineOrderUntakeBinding(
    component,
    view,
    bindings[4] as Button,
    bindings[2] as TextView,
    bindings[3] as ProgressBar,
    bindings[1] as TextView
) {
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction. The
     * invalidateAll call in init narrows it to 0x20, which every mask in executeBindings contains,
     * so the first pass binds everything.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    @JvmField
    var dismissListener: DismissClickListener? = null
    @JvmField
    var confirmListener: ConfirmClickListener? = null

    /**
     * mapBindings fills six slots: 0 is the root ConstraintLayout, 1 to 4 are the views passed to
     * the base class, and 5 is the view with id textView3 from sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(
            component,
            view,
            6,
            null,
            sViewsWithIds
        )
    )

    /**
     * Clears the tags that mapBindings used to locate views, tags the root so the binding can be
     * found from it, and then schedules the first full bind.
     */
    init {
        retryButton.setTag(null)
        errorText.setTag(null)
        val _container = bindings[0] as ConstraintLayout
        _container.setTag(null)
        loadingBar.setTag(null)
        statusText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (617 == variableId) {
            setState(variable as UnTakeOnlineOrderViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setState(State: UnTakeOnlineOrderViewModel?) {
        this.mState = State
        synchronized(this) {
            // Bit 0x2 is in every mask, so a new view model rereads orderState, rewires both
            // listeners and refreshes all views.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStateOrderState(`object` as UnTakeOnlineOrderState?, fieldId)
        }
        return false
    }

    /**
     * Maps each orderState property id to a dirty bit: 0 (all properties) sets 0x1, 205 sets 0x4,
     * 619 sets 0x8 and 398 sets 0x10. Returning true makes the library request a rebind; an
     * unknown id returns false and changes nothing.
     */
    private fun onChangeStateOrderState(OrderState: UnTakeOnlineOrderState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 205) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 619) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 398) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = mState
        var stateOrderState: UnTakeOnlineOrderState? = null
        var comment: String? = null
        var canUntake = false
        var commentVisibility = 0
        var isSubmitting = false
        var loadingVisibility = 0
        var confirmClick: ConfirmClickListener? = null
        var dismissClick: DismissClickListener? = null

        // By mask, 0x1, 0x2 and 0x20 reach every view. 0x4 reaches the canUntake, submitting and
        // retry work, 0x8 reaches only the comment text, and 0x10 reaches only the loading bar and
        // retry visibility.
        if ((dirtyFlagsLocal and 0x3fL) != 0L) {
             // read state.orderState
            stateOrderState = viewModel?.orderState
            // Registering orderState in slot 0 routes its later property changes to onFieldChange
            // with localFieldId 0; registering a new orderState object replaces the earlier
            // registration.
            updateRegistration(0, stateOrderState)

            comment = if ((dirtyFlagsLocal and 0x2bL) != 0L && stateOrderState != null)
                stateOrderState.comment
            else
                null
            if ((dirtyFlagsLocal and 0x27L) != 0L) {
                 // read state.orderState.canUntake
                canUntake = if (stateOrderState != null) stateOrderState.canUntake else false
                dirtyFlagsLocal = dirtyFlagsLocal or (if (canUntake) 0x800L else 0x400L)
                commentVisibility = if (canUntake) View.VISIBLE else View.GONE
            }
            if ((dirtyFlagsLocal and 0x37L) != 0L) {
                 // read state.orderState.submitting
                isSubmitting = if (stateOrderState != null) stateOrderState.isSubmitting else false
                dirtyFlagsLocal = dirtyFlagsLocal or (if (isSubmitting) 0x80L else 0x40L)
                if ((dirtyFlagsLocal and 0x33L) != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or (if (isSubmitting) 0x200L else 0x100L)
                }
                loadingVisibility = if ((dirtyFlagsLocal and 0x33L) != 0L && !isSubmitting) View.GONE else View.VISIBLE
            }
            if ((dirtyFlagsLocal and 0x22L) != 0L && viewModel != null) {
                // Each listener is created once and then reused, and a rebind only points it at
                // the current view model. With a null view model both listeners stay null, so the
                // setOnClickListener calls below remove the click handlers.
                confirmClick = confirmListener
                if (confirmClick == null) {
                    confirmClick = ConfirmClickListener()
                    confirmListener = confirmClick
                }
                confirmClick.value = viewModel
                dismissClick = dismissListener
                if (dismissClick == null) {
                    dismissClick = DismissClickListener()
                    dismissListener = dismissClick
                }
                dismissClick.value = viewModel
            }
        }
        // Bit 0x40 is set above when the order is not submitting. If only 0x10 was dirty, the
        // canUntake read at the 0x27 check was skipped, so it is read here and the retry
        // visibility below uses the real value.
        if ((dirtyFlagsLocal and 0x40L) != 0L) {
            if (stateOrderState != null) {
                canUntake = stateOrderState.canUntake
            }
            if ((dirtyFlagsLocal and 0x27L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or (if (canUntake) 0x800L else 0x400L)
            }
        }
        var retryVisibility = 0
        if ((dirtyFlagsLocal and 0x37L) != 0L) {
            // the button is hidden while submitting or when the order can be untaken
            if (isSubmitting) {
                // Example: after a confirm click only 0x10 is dirty. isSubmitting is true, so
                // canUntake is forced true and retry goes GONE, while through 0x33 the loading bar
                // goes VISIBLE; statusText and its text are left alone.
                canUntake = true
            }
            dirtyFlagsLocal = dirtyFlagsLocal or (if (canUntake) 0x2000L else 0x1000L)
            retryVisibility = if (canUntake) View.GONE else View.VISIBLE
        }
        if ((dirtyFlagsLocal and 0x22L) != 0L) {
            retryButton.setOnClickListener(confirmClick
            )
            errorText.setOnClickListener(dismissClick
            )
        }
        if ((dirtyFlagsLocal and 0x37L) != 0L) {
            retryButton.setVisibility(retryVisibility)
        }
        if ((dirtyFlagsLocal and 0x33L) != 0L) {
            loadingBar.setVisibility(loadingVisibility)
        }
        if ((dirtyFlagsLocal and 0x27L) != 0L) {
            statusText.setVisibility(commentVisibility)
        }
        if ((dirtyFlagsLocal and 0x2bL) != 0L) {
            TextViewBindingAdapter.setText(statusText, comment)
        }
    }
    // Listener Stub Implementations
    class DismissClickListener : View.OnClickListener {
        @JvmField
        var value: UnTakeOnlineOrderViewModel? = null

        /**
         * value is assigned before the listener is attached, so the !! holds on click. postValue
         * delivers the false result on the main thread.
         */
        override fun onClick(view: View) {
            val viewModel = this.value!!
            viewModel.result.postValue(Event(false))
        }
    }
    class ConfirmClickListener : View.OnClickListener {
        @JvmField
        var value: UnTakeOnlineOrderViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val orderState = viewModel.orderState
            // Setting isSubmitting and notifying field 398 first asks the binding for the spinner
            // and hidden retry button at once, without waiting for untake. The coroutine lives in
            // viewModelScope and is cancelled with the view model.
            orderState.isSubmitting = true
            orderState.notifyPropertyChanged(398)
            viewModel.viewModelScope.launch { viewModel.untake() }
        }
    }
    companion object {
        /**
         * Marks the view with id textView3 for collection at slot 5 by mapBindings; it is not one
         * of the views handed to the base class.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.textView3, 5)
            sViewsWithIds = viewsWithIds
        }
    }
}
