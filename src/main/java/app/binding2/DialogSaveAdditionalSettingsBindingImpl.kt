/*
 * Binds a BooleanStatesViewModel to a dialog. Its loading ObservableBoolean swaps the action
 * button for the progress bar, and two listeners post Event(false) to the model's LiveData fields.
 * setStatus, invalidateAll and loading changes set dirtyFlags bits and request a rebind;
 * executeBindings takes and clears them and updates only the matching views. The loading flag is
 * observed through local slot 0.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.base.Event
import balance.BooleanStatesViewModel
import com.melrinia.cashdesk.android.activity.R

class DialogSaveAdditionalSettingsBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : DialogSaveAdditionalSettingsBinding(
    component,
    view,
    os[3] as Button,
    os[1] as TextView,
    os[2] as ProgressBar
) {
    /**
     * Five slots; textView3 is collected by id into slot 4.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds)
    )

    var mOldViewModelSecondaryClickListener: SecondaryClickListener? = null
    var mOldViewModelRefreshClickListener: RefreshClickListener? = null
    /**
     * Bit 1 means loading changed, 2 the status was set and 4 full invalidation; -1 marks all bits
     * before the first pass.
     */
    var dirtyFlags: Long = -1L

    init {
        actionButton.setTag(null)
        messageView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setStatus(status: BooleanStatesViewModel?) {
        this.status = status
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        // Announces variable id 617, the same id setVariable accepts.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive mid-pass set bits for the next
        // rebind.
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val activityViewModel = status
        var activityViewModelStatusGetLoadingGet: ObservableBoolean? = null
        var refreshClickListener: RefreshClickListener? = null
        var progressVisibility = View.VISIBLE
        val loadingFlags = flags and 7L
        var secondaryClickListener: SecondaryClickListener? = null
        var buttonVisibility = View.VISIBLE
        if (loadingFlags != 0L) {
            // Listeners are created once and reused, and only for a non-null status.
            if ((flags and 6L) != 0L && activityViewModel != null) {
                secondaryClickListener = mOldViewModelSecondaryClickListener
                if (secondaryClickListener == null) {
                    secondaryClickListener = SecondaryClickListener()
                    mOldViewModelSecondaryClickListener = secondaryClickListener
                }
                secondaryClickListener.mViewModel = activityViewModel
                refreshClickListener = mOldViewModelRefreshClickListener
                if (refreshClickListener == null) {
                    refreshClickListener = RefreshClickListener()
                    mOldViewModelRefreshClickListener = refreshClickListener
                }
                refreshClickListener.mViewModel = activityViewModel
            }
            if (activityViewModel != null) {
                activityViewModelStatusGetLoadingGet = activityViewModel.loading
            }
            // Moves slot 0 onto the current loading flag, so its set calls reach onFieldChange.
            updateRegistration(0, activityViewModelStatusGetLoadingGet)
            val statusStatusLoadingGet = activityViewModelStatusGetLoadingGet?.get() ?: false
            if (loadingFlags != 0L) {
                flags = flags or (if (statusStatusLoadingGet) 80L else 40L)
            }
            // Example: loading true hides the action button and shows the progress bar; false, or
            // a null status, does the reverse.
            buttonVisibility = if (statusStatusLoadingGet) View.GONE else View.VISIBLE
            progressVisibility = if (!statusStatusLoadingGet) View.GONE else View.VISIBLE
        }
        if ((flags and 6L) != 0L) {
            // The action button posts to visibleLiveData and the message view to enabledLiveData;
            // both get null listeners when status is null.
            actionButton.setOnClickListener(refreshClickListener)
            messageView.setOnClickListener(secondaryClickListener)
        }
        if ((flags and 7L) != 0L) {
            actionButton.setVisibility(buttonVisibility)
            progressBar.setVisibility(progressVisibility)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 lies in both masks tested in executeBindings, 7 and 6.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStatusLoading(
                `object` as ObservableBoolean?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeStatusLoading(
        StatusLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // Only a value change of the ObservableBoolean (field 0) marks bit 1.
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (617 == variableId) {
            setStatus(variable as BooleanStatesViewModel?)
            true
        } else {
            false
        }
    }

    class SecondaryClickListener : View.OnClickListener {
        var mViewModel: BooleanStatesViewModel? = null

        /**
         * Throws if no view model was set; executeBindings sets it before attaching the listener.
         */
        override fun onClick(view: View) {
            val viewModel = mViewModel!!
            viewModel.enabledLiveData.postValue(Event(false))
        }
    }

    class RefreshClickListener : View.OnClickListener {
        var mViewModel: BooleanStatesViewModel? = null

        /**
         * Throws if no view model was set; this is the listener attached to the action button.
         */
        override fun onClick(view: View) {
            mViewModel!!.visibleLiveData.postValue(Event(false))
        }
    }

    companion object {
        @JvmStatic
        val sViewsWithIds: SparseIntArray? = SparseIntArray().also {
            // textView3 is collected by id into slot 4 of the bindings array.
            it.put(R.id.textView3, 4)
        }
    }
}
