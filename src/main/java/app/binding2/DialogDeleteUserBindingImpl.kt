/*
 * Wires the delete-user dialog to a DeleteUserViewModel. The action button launches deleteUserJob
 * in the model's viewModelScope, while the image and the title text both post Event(false) to
 * mutableDeleteResult. setData sets dirty bit 0 and requests a rebind; executeBindings takes and
 * clears the flags under a lock and repoints two cached listeners at the current model. Without a
 * model, all three views get a null listener.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.coroutines.CoroutineLauncher
import app.dialog.delete.deleteUserJob
import kotlinx.coroutines.launch
import app.dialog.delete.DeleteUserViewModel
import com.melrinia.cashdesk.android.activity.R

// bindings holds the views found by mapBindings, indexed by their binding position
class DialogDeleteUserBindingImpl private constructor(
    rootView: View,
    component: DataBindingComponent?,
    bindings: Array<Any>
) : DialogDeleteUserBinding(
    component, rootView,
    bindings[2] as Button, bindings[1] as ImageView, bindings[3] as TextView
) {

    constructor(rootView: View, component: DataBindingComponent?) :
            this(rootView, component, mapBindings(component, rootView))

    override fun executeBindings() {
        // Snapshot and clear share one lock, so a setData arriving after it leaves its bit for the
        // next pass.
        val flags = synchronized(this) {
            val temp = mDirtyFlags
            mDirtyFlags = 0
            temp
        }
        val dataModel = data
        // Bit 0 (model changed) or bit 1 (full rebind) triggers rewiring; flags of 2 right after
        // construction already pass.
        val requiredFlags = 0x3L

        var modelDataViewModelCancelOnClickCmd: LaunchClickListener? = null

        var modelDataViewModelCancelOnClickJava: CancelClickListener? = null

        if ((flags and requiredFlags) != 0L && dataModel != null) {

            // reuse the cached listeners, creating them on first bind
            data?.let { model ->
                modelDataViewModelCancelOnClickCmd = launchListener ?: LaunchClickListener()
                launchListener = modelDataViewModelCancelOnClickCmd
                modelDataViewModelCancelOnClickCmd!!.viewModel = model
            }

            data?.let { model ->
                modelDataViewModelCancelOnClickJava = cancelListener ?: CancelClickListener()
                cancelListener = modelDataViewModelCancelOnClickJava
                modelDataViewModelCancelOnClickJava!!.viewModel = model
            }
        }

        if ((flags and requiredFlags) != 0L) {
            // If dataModel is null the locals stay null, so all three views drop their handlers.
            actionButton.setOnClickListener(modelDataViewModelCancelOnClickCmd)
            imageView.setOnClickListener(modelDataViewModelCancelOnClickJava)
            // The image and the title share one cancel listener instance.
            titleText.setOnClickListener(modelDataViewModelCancelOnClickJava)
        }
    }

    class CancelClickListener : View.OnClickListener {
        /**
         * executeBindings assigns this before attaching the listener, so an attached listener
         * already has it set.
         */
        lateinit var viewModel: DeleteUserViewModel

        override fun onClick(view: View) {
            viewModel.mutableDeleteResult.postValue(Event(false))
        }
    }

    class LaunchClickListener : View.OnClickListener {
        lateinit var viewModel: DeleteUserViewModel

        override fun onClick(view: View) {
            // Starts deleteUserJob as a coroutine in viewModelScope; onClick returns without
            // waiting for it.
            viewModel.viewModelScope.launch { deleteUserJob(viewModel) }
        }
    }

    var launchListener: LaunchClickListener? = null
    var cancelListener: CancelClickListener? = null

    // bit 0: view model changed, bit 1: full rebind requested
    var mDirtyFlags = -1L

    override fun setData(data: DeleteUserViewModel?) {
        this.data = data
        synchronized(this) {
            // OR preserves a pending full rebind, so 2 becomes 3.
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so changes inside the view model do not trigger a
        // rebind through this path.
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    init {
        actionButton.tag = null
        imageView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        titleText.tag = null
        setRootTag(rootView)
        // Schedules the first pass; with no data yet, it sets null listeners on all three views.
        invalidateAll()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // attention fills slot 4 and textView3 slot 5; neither gets a binding.
            sViewsWithIds.put(R.id.attention, 0x4)
            sViewsWithIds.put(R.id.textView3, 0x5)
        }

        fun mapBindings(component: DataBindingComponent?, rootView: View?): Array<Any> {
            // Six slots: 0 is the root ConstraintLayout, 1 the image, 2 the action button, 3 the
            // title, and 4 and 5 the views located by id.
            return ViewDataBinding.mapBindings(
                component, rootView, 6,
                null, sViewsWithIds
            )
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags; bit 1 alone still makes executeBindings rewire
            // all three views.
            this.mDirtyFlags = 2
        }
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, any: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            // Only 617 is handled; a non-null value of another type makes this cast throw.
            setData(any as DeleteUserViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

}
