/*
 * Binds an ItemViewModel's formState, an AssignRouteSheetState, to a dialog with a cancel button,
 * a title, a progress bar and a subtitle. setState and the state's property notifications set bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask matches. The formState is observed through local field slot 0,
 * so its property changes come back through onFieldChange. The click listeners are kept in fields
 * and reused across rebinds; only their value is replaced with the current view model.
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
import l7.AssignRouteSheetState
import l7.ItemConfirmAction
import l7.ItemViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * The bindings array comes from mapBindings: indices 1 to 4 become the base-class views and index
 * 0 is the root ConstraintLayout.
 */
class DialogRouteSheetAssignBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : DialogRouteSheetAssignBinding(
    component,
    view,
    bindings[4] as Button,
    bindings[2] as TextView,
    bindings[3] as ProgressBar,
    bindings[1] as TextView
) {
    /**
     * Bit 0x1 means formState was replaced as a whole, 0x2 the view model was set, 0x4, 0x8 and
     * 0x10 mean formState fields 619, 398 and 205 changed, and 0x20 means full invalidation;
     * executeBindings may add higher bits while it runs. Starting at -1 marks every bit before the
     * first pass.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    @JvmField
    var dismissListener: DismissClickListener? = null
    @JvmField
    var confirmListener: ConfirmClickListener? = null

    /**
     * mapBindings fills six slots; the one id listed in sViewsWithIds goes to slot 5.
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
     * Tags are cleared once the views are collected, then invalidateAll schedules the first full
     * bind.
     */
    init {
        cancelButton.setTag(null)
        titleText.setTag(null)
        val _container = bindings[0] as ConstraintLayout
        _container.setTag(null)
        progressBar.setTag(null)
        subtitleText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 lies in each of the masks 0x3f, 0x27, 0x3b,
            // 0x2b and 0x22 tested in executeBindings, so one pass rebinds everything.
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
        // 617 is the only variable id accepted; any other id returns false so the caller knows
        // nothing was set.
        if (617 == variableId) {
            setState(variable as ItemViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setState(State: ItemViewModel?) {
        this.mState = State
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStateState(`object` as AssignRouteSheetState?, fieldId)
        }
        return false
    }

    /**
     * Maps the changed formState property to its own dirty bit; returning true asks for a rebind.
     * Field 398 is the one ConfirmClickListener notifies after setting loading.
     */
    private fun onChangeStateState(State: AssignRouteSheetState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 619) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 398) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 205) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = mState
        var stateState: AssignRouteSheetState? = null
        var routeSheetNumber: String? = null
        var loading = false
        var loadingVisibility = 0
        var dismissClick: DismissClickListener? = null
        var confirmClick: ConfirmClickListener? = null

        if ((dirtyFlagsLocal and 0x3fL) != 0L) {
             // read state.state
            stateState = viewModel?.formState
            // Moves the slot-0 observation to the current formState, or clears it when there is
            // none, so later changes on it reach onFieldChange.
            updateRegistration(0, stateState)

             // read state.state.routeSheetNumber
            routeSheetNumber = if ((dirtyFlagsLocal and 0x27L) != 0L && stateState != null)
                stateState.routeSheetNumber
            else
                null
            if ((dirtyFlagsLocal and 0x3bL) != 0L) {
                 // read state.state.loading
                loading = if (stateState != null) stateState.loading else false
                // Records which loading branch ran: 0x80 for loading, 0x40 for not loading.
                dirtyFlagsLocal = dirtyFlagsLocal or (if (loading) 0x80L else 0x40L)
                if ((dirtyFlagsLocal and 0x2bL) != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or (if (loading) 0x200L else 0x100L)
                }
                // Example: a full pass (0x20) with loading false gives GONE; with loading true it
                // gives VISIBLE.
                loadingVisibility = if ((dirtyFlagsLocal and 0x2bL) != 0L && !loading) View.GONE else View.VISIBLE
            }
            // Listeners are created lazily and only for a non-null view model; with a null model
            // both stay null, and the views lose their click handlers below.
            if ((dirtyFlagsLocal and 0x22L) != 0L && viewModel != null) {
                dismissClick = dismissListener
                if (dismissClick == null) {
                    dismissClick = DismissClickListener()
                    dismissListener = dismissClick
                }
                dismissClick.value = viewModel
                confirmClick = confirmListener
                if (confirmClick == null) {
                    confirmClick = ConfirmClickListener()
                    confirmListener = confirmClick
                }
                confirmClick.value = viewModel
            }
        }
        var isDismissed: Boolean
        // The dismissed flag is read only when bit 0x40 was recorded, that is, on the not-loading
        // branch.
        if ((dirtyFlagsLocal and 0x40L) != 0L && stateState != null) {
             // read state.state.dismissed
            isDismissed = stateState.dismissed
        } else {
            isDismissed = false
        }
        var dismissedVisibility = 0
        if ((dirtyFlagsLocal and 0x3bL) != 0L) {
            // the button is hidden while loading or once dismissed
            if (loading) {
                isDismissed = true
            }
            dirtyFlagsLocal = dirtyFlagsLocal or (if (isDismissed) 0x800L else 0x400L)
            dismissedVisibility = if (isDismissed) View.GONE else View.VISIBLE
        }
        if ((dirtyFlagsLocal and 0x22L) != 0L) {
            cancelButton.setOnClickListener(confirmClick
            )
            titleText.setOnClickListener(dismissClick
            )
        }
        // Trace after a confirm click: field 398 sets bit 0x8 and loading is true. Bit 0x40 stays
        // clear, so isDismissed starts false and is then forced true, hiding the button, while the
        // progress bar (mask 0x2b) turns VISIBLE.
        if ((dirtyFlagsLocal and 0x3bL) != 0L) {
            cancelButton.setVisibility(dismissedVisibility)
        }
        if ((dirtyFlagsLocal and 0x2bL) != 0L) {
            progressBar.setVisibility(loadingVisibility)
        }
        if ((dirtyFlagsLocal and 0x27L) != 0L) {
            // With no formState the subtitle is set to null.
            TextViewBindingAdapter.setText(subtitleText, routeSheetNumber)
        }
    }
    // Listener Stub Implementations
    class DismissClickListener : View.OnClickListener {
        @JvmField
        var value: ItemViewModel? = null

        /**
         * Throws if value is null; executeBindings sets value before attaching the listener. It
         * posts Event(false) to finished for an observer of that LiveData.
         */
        override fun onClick(view: View) {
            val viewModel = this.value!!
            viewModel.finished.postValue(Event(false))
        }
    }
    class ConfirmClickListener : View.OnClickListener {
        @JvmField
        var value: ItemViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val routeSheetState = viewModel.formState
            // Setting loading and notifying field 398 before the action is invoked makes the
            // rebind this triggers hide the button and show the progress bar.
            routeSheetState.loading = true
            routeSheetState.notifyPropertyChanged(398)
            ItemConfirmAction(viewModel).invoke()
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            // textView3 is collected by its id into slot 5 of the bindings array.
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.textView3, 5)
            sViewsWithIds = viewsWithIds
        }
    }
}
