/*
 * Binds a DeleteLorreRenViewModel, imported as ConfirmViewModel, to the delete dialog. Its loading
 * ObservableBoolean swaps the button for the progress bar, and two click listeners forward to the
 * model. setModel, invalidateAll and changes of the loading flag set bits in dirtyFlags and
 * request a rebind; executeBindings takes and clears them and applies only the matching updates.
 * The loading flag is observed through local slot 0. The confirm listener sets that flag before
 * launching the delete in viewModelScope.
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
import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch
import ui.solvanex.delete.ConfirmDeleteLambda
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.delete.DeleteLorreRenViewModel as ConfirmViewModel

/**
 * Indices 1 to 3 of os become the base-class views; index 0 is the root ConstraintLayout.
 */
class DialogRouteSheetDeleteBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : DialogRouteSheetDeleteBinding(component, view, os[3] as Button, os[1] as TextView, os[2] as ProgressBar) {
    private var confirmListenerModel: ConfirmClickListener? = null
    private var dismissListenerModel: DismissClickListener? = null
    /**
     * Bit 0x1 means the loading flag changed, 0x2 the model was set and 0x4 full invalidation; -1
     * marks all bits before the first pass.
     */
    private var dirtyFlags: Long = -1L

    /**
     * mapBindings fills five slots; titleTextView is collected by id into slot 4.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(
                component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap)
            )

    init {
        val title = os[4] as TextView
        (os[0] as ConstraintLayout).setTag(null)
        button.setTag(null)
        textView.setTag(null)
        progressBar.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 617: the model variable
        if (617 == variableId) {
            setModel(value as ConfirmViewModel?)
            return true
        }
        return false
    }

    override fun setModel(model: ConfirmViewModel?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks tested in executeBindings, 0x7 and 0x6, so one pass rebinds
            // the listeners and the visibility.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeModelLoading(`object`, fieldId)
    }

    private fun onChangeModelLoading(`object`: Any?, fieldId: Int): Boolean {
        // Only fieldId 0, a change of the ObservableBoolean's value, counts; anything else returns
        // false and no rebind is requested.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var confirmListenerViewModelAndroidViewViewOnClickListener: ConfirmClickListener? = null
        var model: ConfirmViewModel?
        var dismissListenerViewModelAndroidViewViewOnClickListener: DismissClickListener? = null
        var loading: Boolean
        var loadingAndroidDatabindingViewDataBindingSafeUnboxObservableFieldBooleanGetViewGONEViewVISIBLE =
            0
        var loadingAndroidDatabindingViewDataBindingSafeUnboxObservableFieldBooleanGetViewVISIBLEViewGONE =
            0
        var loadingAndroidxDatabindingObservableBooleanGet: ObservableBoolean? = null
        // The flags are snapshotted and cleared under the lock, so a change during the pass waits
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        model = this.model
        if (dirtyFlags and 0x7L != 0L) {
            // Listeners are refreshed only when the model changed or everything is invalid, and
            // only for a non-null model; otherwise both stay null and the views lose their click
            // handlers.
            if (dirtyFlags and 0x6L != 0L) {
                if (model != null) {
                    confirmListenerViewModelAndroidViewViewOnClickListener =
                        confirmListenerModel
                    if (confirmListenerViewModelAndroidViewViewOnClickListener == null) {
                        confirmListenerViewModelAndroidViewViewOnClickListener = ConfirmClickListener()
                        confirmListenerModel = confirmListenerViewModelAndroidViewViewOnClickListener
                    }
                    confirmListenerViewModelAndroidViewViewOnClickListener.value = model
                    dismissListenerViewModelAndroidViewViewOnClickListener = dismissListenerModel
                    if (dismissListenerViewModelAndroidViewViewOnClickListener == null) {
                        dismissListenerViewModelAndroidViewViewOnClickListener = DismissClickListener()
                        dismissListenerModel = dismissListenerViewModelAndroidViewViewOnClickListener
                    }
                    dismissListenerViewModelAndroidViewViewOnClickListener.value = model
                }
            }
            loadingAndroidxDatabindingObservableBooleanGet =
                model?.loading
            // Moves slot 0 onto the current model's loading flag, so later set calls on it reach
            // onFieldChange.
            updateRegistration(0, loadingAndroidxDatabindingObservableBooleanGet)
            // A null model or flag counts as not loading.
            loading = loadingAndroidxDatabindingObservableBooleanGet?.get() ?: false

            if (dirtyFlags and 0x7L != 0L) {
                if (loading) {
                    dirtyFlags =  dirtyFlags or 80L
                } else {
                    dirtyFlags = dirtyFlags or 40L
                }
            }
            // Example: loading true gives the progress bar VISIBLE and the button GONE; loading
            // false, or no model, gives the reverse.
            loadingAndroidDatabindingViewDataBindingSafeUnboxObservableFieldBooleanGetViewVISIBLEViewGONE =
                if (loading) View.VISIBLE else View.GONE
            loadingAndroidDatabindingViewDataBindingSafeUnboxObservableFieldBooleanGetViewGONEViewVISIBLE =
                if (loading) View.GONE else View.VISIBLE
        }
        if (dirtyFlags and 0x6L != 0L) {
            button.setOnClickListener(
                confirmListenerViewModelAndroidViewViewOnClickListener)
            textView.setOnClickListener(
                dismissListenerViewModelAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0x7L != 0L) {
            button.visibility =
                loadingAndroidDatabindingViewDataBindingSafeUnboxObservableFieldBooleanGetViewGONEViewVISIBLE
            progressBar.visibility =
                loadingAndroidDatabindingViewDataBindingSafeUnboxObservableFieldBooleanGetViewVISIBLEViewGONE
        }
    }

    class ConfirmClickListener : View.OnClickListener {
        var value: ConfirmViewModel? = null

        override fun onClick(arg0: View) {
            // Setting loading first fires the slot-0 observer, and the rebind that follows hides
            // the button and shows the progress bar.
            value!!.loading.set(true)
            val viewModel = value!!
            // The delete runs in the view model's scope, which is cancelled when the view model is
            // cleared; loading is not reset here.
            viewModel.viewModelScope.launch { ConfirmDeleteLambda(viewModel)() }
        }
    }

    class DismissClickListener : View.OnClickListener {
        var value: ConfirmViewModel? = null

        override fun onClick(arg0: View) {
            // Dismiss posts Event(false) through result instead of closing the view directly;
            // an observer of that LiveData reacts to it.
            value!!.result.postValue(
                Event(
                    false
                )
            )
        }
    }

    companion object {
        @JvmStatic
        private val viewIdMap: SparseIntArray = SparseIntArray().apply {
            // titleTextView is collected by id into slot 4 of the bindings array.
            put(R.id.titleTextView, 4)
        }
    }
}
