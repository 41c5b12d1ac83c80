/*
 * Binds the take dialog to a TakeOnlineOrderViewModel and its observable state. Six dirty bits
 * drive executeBindings: 0x1 state replaced, 0x2 view model set, 0x4, 0x8 and 0x10 for state
 * property ids 205, 619 and 398, and 0x20 for invalidateAll. Each view output has its own mask, so
 * a property change refreshes only the views that read it. The action button resends through
 * ResendClickListener, which marks the state online and starts take(). The message text posts a
 * false result through BackClickListener.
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
import app.ui.takeorder.take
import app.ui.takeorder.TakeOnlineOrderState
import app.ui.takeorder.TakeOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

/**
 * Slots 0 to 4 are the root, status text, message text, progress bar and action button; slot 5
 * comes from sViewsWithIds.
 */
class DialogOnlineOrderTakeBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any>
) : DialogOnlineOrderTakeBinding(component, root, bindings[4] as Button, bindings[2] as TextView, bindings[3] as ProgressBar, bindings[1] as TextView) {
    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds)
    )

    var resendListener: ResendClickListener? = null
    var backListener: BackClickListener? = null

    /**
     * Starts with every bit set; init's invalidateAll replaces it with 0x20.
     */
    var mDirtyFlags: Long = -1

    init {
        actionButton.tag = null
        messageText.tag = null;
        (bindings[0] as ConstraintLayout).tag = null
        progressBar.tag = null
        statusText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setViewModel(viewModel: TakeOnlineOrderViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var statusTextComment: String? = null
        var resendListenerCopy: ResendClickListener?
        var backListenerCopy: BackClickListener?
        val viewModelState: TakeOnlineOrderState?
        var stateVisible: Boolean
        val statusVisibility: Int
        val stateProgressVisible: Boolean
        val progressVisibility: Int
        // 0x3f covers all six bits. With none set, only the defaults in the else branch apply and
        // every apply block below is skipped.
        if (dirtyFlags and 0x3fL != 0L) {
            // Listeners are re-pointed only when the view model or everything changed; a null view
            // model detaches both.
            if (dirtyFlags and 0x22L != 0L && viewModel != null) {
                resendListenerCopy = resendListener
                if (resendListenerCopy == null) {
                    resendListenerCopy = ResendClickListener()
                    resendListener = resendListenerCopy
                }
                resendListenerCopy.viewModel = viewModel
                backListenerCopy = backListener
                if (backListenerCopy == null) {
                    backListenerCopy = BackClickListener()
                    backListener = backListenerCopy
                }
                backListenerCopy.viewModel = viewModel
            } else {
                resendListenerCopy = null
                backListenerCopy = null
            }
            viewModelState = viewModel?.state
            // Slot 0 follows the current state object, so property changes on it arrive in
            // onChangeViewModelState.
            updateRegistration(0, viewModelState)
            if (dirtyFlags and 0x2bL != 0L && viewModelState != null) {
                statusTextComment = viewModelState.comment
            }
            val visibleFlags = dirtyFlags and 0x27L
            if (visibleFlags != 0L) {
                stateVisible = viewModelState?.isConfirmed ?: false
                if (visibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (stateVisible) 0x800L else 0x400L)
                }
                // The status text shows only when the state is confirmed; a null state hides it.
                statusVisibility = if (!stateVisible) View.GONE else View.VISIBLE
            } else {
                stateVisible = false
                statusVisibility = 0
            }
            val progressFlags = dirtyFlags and 0x37L
            if (progressFlags != 0L) {
                stateProgressVisible = viewModelState?.isOnline ?: false
                if (progressFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (stateProgressVisible) 0x80L else 0x40L)
                }
                if (dirtyFlags and 0x33L != 0L) {
                    dirtyFlags = dirtyFlags or (if (stateProgressVisible) 0x200L else 0x100L)
                }
                // The progress bar shows only while the state is online.
                progressVisibility = if (dirtyFlags and 0x33L != 0L) {
                    if (stateProgressVisible) View.VISIBLE else View.GONE
                } else {
                    0
                }
            } else {
                stateProgressVisible = false
                progressVisibility = 0
            }
        } else {
            viewModelState = null
            resendListenerCopy = null
            backListenerCopy = null
            stateVisible = false
            statusVisibility = 0
            stateProgressVisible = false
            progressVisibility = 0
        }
        // the visibility flag is read again only while no progress is shown
        if (dirtyFlags and 0x40L != 0L) {
            if (viewModelState != null) {
                stateVisible = viewModelState.isConfirmed
            }
            if (dirtyFlags and 0x27L != 0L) {
                dirtyFlags = dirtyFlags or (if (stateVisible) 0x800L else 0x400L)
            }
        }
        val buttonFlags = dirtyFlags and 0x37L
        val buttonVisibility: Int
        if (buttonFlags != 0L) {
            // Online forces stateVisible true, so the button hides whenever the progress bar
            // shows. Trace: online gives button GONE; offline and confirmed gives button GONE with
            // status VISIBLE; offline and unconfirmed gives button VISIBLE with status and
            // progress GONE.
            if (stateProgressVisible) {
                stateVisible = true
            }
            if (buttonFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (stateVisible) 0x2000L else 0x1000L)
            }
            buttonVisibility = if (!stateVisible) View.VISIBLE else View.GONE
        } else {
            buttonVisibility = 0
        }
        if (dirtyFlags and 0x22L != 0L) {
            // The action button resends and the message text goes back.
            actionButton.setOnClickListener(resendListenerCopy)
            messageText.setOnClickListener(backListenerCopy)
        }
        if (dirtyFlags and 0x37L != 0L) {
            actionButton.visibility = buttonVisibility
        }
        if (dirtyFlags and 0x33L != 0L) {
            progressBar.visibility = progressVisibility
        }
        if (dirtyFlags and 0x27L != 0L) {
            statusText.visibility = statusVisibility
        }
        if (dirtyFlags and 0x2bL != 0L) {
            // The comment text refreshes on bits 0x1, 0x2, 0x8 and 0x20; a null state passes null
            // text.
            TextViewBindingAdapter.setText(statusText, statusTextComment)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x20 lies in every mask of executeBindings, so every view output is recomputed.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelState(`object` as TakeOnlineOrderState?, fieldId)
            else -> return false
        }
    }

    // fieldId 0 means all properties, the others are the state's bindable property ids
    private fun onChangeViewModelState(`object`: TakeOnlineOrderState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        // Each known property id sets its own bit so only the views that read it refresh. 205
        // touches the status text and button, 619 the comment text, and 398 the button and
        // progress bar; other ids return false.
        if (fieldId == 205) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        if (fieldId == 619) {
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
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setViewModel(value as TakeOnlineOrderViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    class ResendClickListener : View.OnClickListener {
        var viewModel: TakeOnlineOrderViewModel? = null

        /**
         * Sets isOnline and notifies id 398 by hand, so onFieldChange marks 0x10 and a pass hides
         * the button and shows the progress bar. take() is then launched in viewModelScope.
         */
        override fun onClick(arg0: View) {
            val viewModel = viewModel!!
            val state = viewModel.state
            state.isOnline = true
            state.notifyPropertyChanged(398)
            viewModel.viewModelScope.launch { viewModel.take() }
        }
    }

    class BackClickListener : View.OnClickListener {
        var viewModel: TakeOnlineOrderViewModel? = null

        /**
         * Posts a false result; viewModel!! throws if clicked before a view model was bound.
         */
        override fun onClick(arg0: View) {
            viewModel!!.resultEvent.postValue(Event(false))
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            // textView3 lands in slot 5 of the six mapped by mapBindings.
            sparseIntArray.put(R.id.textView3, 5)
        }
    }
}
