/*
 * Binds a BradaRiaViewModel to one button: each rebind after setData or invalidateAll installs a
 * cached ActionClickListener whose click calls ok on the current model. Dirty bits are ORed in
 * under the object's lock, then taken and cleared at the start of executeBindings. The companion
 * holds the id-to-slot map used to locate views before construction finishes.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineLauncher
import app.bradaRia.ok
import app.bradaRia.BradaRiaViewModel
import com.melrinia.cashdesk.android.activity.R

// bindings holds the views found by mapBindings, indexed by their binding position
class DialogLateDeliveryBindingImpl private constructor(
    rootView: View,
    component: DataBindingComponent?,
    bindings: Array<Any>
) : DialogLateDeliveryBinding(rootView, bindings[1] as Button, component) {

    constructor(rootView: View, component: DataBindingComponent?) :
            this(rootView, component, mapBindings(component, rootView))

    override fun executeBindings() {
        val flags = synchronized(this) {
            val temp = mDirtyFlags
            mDirtyFlags = 0
            temp
        }
        val dataModel = data
        val requiredFlags = 0x3L

        var modelDataViewModelCancelOnClickCmd: ActionClickListener? = null

        // Mask 3 covers both bits, so either setData or invalidateAll reaches here; a null model
        // skips listener setup.
        if ((flags and requiredFlags) != 0L && dataModel != null) {

            // reuse the cached listener, creating it on first bind
            data?.let { model ->
                modelDataViewModelCancelOnClickCmd = cancelListener ?: ActionClickListener()
                cancelListener = modelDataViewModelCancelOnClickCmd
                modelDataViewModelCancelOnClickCmd!!.viewModel = model
            }
        }

        // Runs even when the model is null, which clears the button's click handler.
        if ((flags and requiredFlags) != 0L) {
            button.setOnClickListener(modelDataViewModelCancelOnClickCmd)
        }
    }

    class ActionClickListener : View.OnClickListener {
        /**
         * Set only inside executeBindings, before the listener is attached to the button.
         */
        lateinit var viewModel: BradaRiaViewModel

        override fun onClick(view: View) {
            // ok runs in the view model's scope and is cancelled when that view model is cleared.
            viewModel.ok()
        }
    }

    var cancelListener: ActionClickListener? = null

    // bit 0: view model changed, bit 1: full rebind requested
    var mDirtyFlags = -1L

    override fun setData(data: BradaRiaViewModel?) {
        this.data = data
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        // Notifies observers of this variable, then schedules the rebind that applies bit 0.
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        // No observable slots are registered, so no field change is ever handled.
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    init {
        button.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(rootView)
        invalidateAll()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 0x2)
            sViewsWithIds.put(R.id.message, 0x3)
        }

        fun mapBindings(component: DataBindingComponent?, rootView: View?): Array<Any> {
            return ViewDataBinding.mapBindings(
                component, rootView, 4,
                null, sViewsWithIds
            )
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with bit 1 alone, which still passes the mask-3 check.
            this.mDirtyFlags = 2
        }
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, any: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setData(any as BradaRiaViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

}
