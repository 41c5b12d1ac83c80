/*
 * Binds the report dialog's two buttons to a ValvotraReportViewModel so that each click launches a
 * report print coroutine in the view model's scope. setData or invalidateAll sets dirty bits and
 * requests a rebind. executeBindings then clears those bits under the lock, reuses or creates the
 * two listener objects, points them at the current model and attaches them. The listeners are
 * cached in launchListener and cancelListener, so a rebind swaps the model without allocating new
 * ones.
 */
package app.binding2

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import valvotra.report.ValvotraReportViewModel
import valvotra.report.printFullReportCoroutine
import valvotra.report.printShortReportCoroutine

// bindings holds the views found by mapBindings, indexed by their binding position
class DialogValvotraReportBindingImpl private constructor(
    rootView: View,
    component: DataBindingComponent?,
    bindings: Array<Any>
) : DialogValvotraReportBinding(component, rootView, 0) {

    constructor(rootView: View, component: DataBindingComponent?) :
            this(rootView, component, mapBindings(component, rootView))

    override fun executeBindings() {
        // Copies and clears the dirty bits in one synchronized step, so a setData that arrives
        // during binding sets fresh bits and schedules another pass instead of being lost.
        val flags = synchronized(this) {
            val temp = mDirtyFlags
            mDirtyFlags = 0
            temp
        }
        val dataModel = data
        // 0x3 covers both the view model bit and the full rebind bit, so either one causes the
        // listeners to be rebound.
        val requiredFlags = 0x3L

        var modelDataViewModelCancelOnClickCmd: ConfirmClickListener? = null

        var modelDataViewModelCancelOnClickJava: CancelClickListener? = null

        if ((flags and requiredFlags) != 0L && dataModel != null) {

            // reuse the cached listeners, creating them on first bind
            data?.let { model ->
                modelDataViewModelCancelOnClickCmd = launchListener ?: ConfirmClickListener()
                launchListener = modelDataViewModelCancelOnClickCmd
                modelDataViewModelCancelOnClickCmd!!.viewModel = model
            }

            data?.let { model ->
                modelDataViewModelCancelOnClickJava = cancelListener ?: CancelClickListener()
                cancelListener = modelDataViewModelCancelOnClickJava
                modelDataViewModelCancelOnClickJava!!.viewModel = model
            }
        }

        // Runs even when the model is null: both locals stay null, so the click listeners are
        // removed from both buttons.
        if ((flags and requiredFlags) != 0L) {
            // The positive button gets CancelClickListener, which prints the full report, and the
            // negative button gets ConfirmClickListener, which prints the short one.
            positiveButton.setOnClickListener(modelDataViewModelCancelOnClickJava)
            negativeButton.setOnClickListener(modelDataViewModelCancelOnClickCmd)
        }
    }

    class CancelClickListener : View.OnClickListener {
        lateinit var viewModel: ValvotraReportViewModel

        override fun onClick(view: View) {
            // Launches in viewModelScope, so the print is cancelled when the view model is
            // cleared, not when the dialog closes.
            viewModel.viewModelScope.launch { viewModel.printFullReportCoroutine() }
        }
    }

    class ConfirmClickListener : View.OnClickListener {
        lateinit var viewModel: ValvotraReportViewModel

        override fun onClick(view: View) {
            viewModel.viewModelScope.launch { viewModel.printShortReportCoroutine() }
        }
    }

    var launchListener: ConfirmClickListener? = null
    var cancelListener: CancelClickListener? = null

    // bit 0: view model changed, bit 1: full rebind requested
    var mDirtyFlags = -1L

    val positiveButton
            : android.widget.Button
    val negativeButton
            : android.widget.Button

    override fun setData(data: ValvotraReportViewModel?) {
        this.data = data
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Always false because this binding registers no observable fields (local field count 0), so
     * no field change can call for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Runs after the property initializers above, so invalidateAll's value of 2 replaces the
     * initial -1 before the first bind.
     */
    init {
        (bindings[0] as LinearLayout).tag = null
        positiveButton = bindings[1] as android.widget.Button
        positiveButton.tag = null
        negativeButton = bindings[2] as android.widget.Button
        negativeButton.tag = null
        setRootTag(rootView)
        invalidateAll()
    }

    companion object {
        fun mapBindings(component: DataBindingComponent?, rootView: View?): Array<Any> {
            // Three slots: the root LinearLayout at 0 and the two buttons at 1 and 2, with no
            // included layouts and no id map.
            return ViewDataBinding.mapBindings(
                component, rootView, 3,
                null, null
            )
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2
        }
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, any: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setData(any as ValvotraReportViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
