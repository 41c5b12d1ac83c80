/*
 * Binds the aging-warning layout to an ExposedStatusViewModel. Its only effect is a click listener
 * on the root layout, which posts Event(false) to the model's status LiveData. setModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings later takes and clears those
 * bits under the lock and reapplies the listener. One CloseClickListener is created lazily and
 * reused, and only its viewModel changes between binds.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.selriria.ExposedStatusViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.R

class DialogAgingWarningBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DialogAgingWarningBinding(component, view,
    0) {
    var clickHandler: CloseClickListener? = null

    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind; invalidateAll in init replaces
     * the -1 start with 0x2.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Slot 0 of the mapped array is the root; slots 1 to 3 come from viewsWithIds.
     */
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewsWithIds))

    init {
        rootLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // The bits are read and zeroed in one locked step, so a setModel arriving during the bind
        // sets fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = this.mModel
        var dataBindingOnCloseClickFragmentModelAndroidViewViewOnClickListener: CloseClickListener? = null

        // Mask 3 covers both bits: after setModel (0x1) or invalidateAll (0x2) the handler is
        // pointed at the current model; with a null model the listener stays null and the root's
        // listener is cleared.
        if ((dirtyFlags and 3L) != 0L && model != null) {
            var handler = clickHandler
            if (handler == null) {
                handler = CloseClickListener()
                clickHandler = handler
            }
            handler.viewModel = model
            dataBindingOnCloseClickFragmentModelAndroidViewViewOnClickListener = handler
        }
        if ((dirtyFlags and 3L) != 0L) {
            this.rootLayout.setOnClickListener(dataBindingOnCloseClickFragmentModelAndroidViewViewOnClickListener)
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (617 == variableId) {
            setModel(variable as ExposedStatusViewModel?)
        }
        else  {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: ExposedStatusViewModel?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        return false
    }

    class CloseClickListener : View.OnClickListener {
        lateinit var viewModel: ExposedStatusViewModel

        /**
         * viewModel is assigned before the listener is installed on the root, so it is set
         * whenever a click arrives.
         */
        override fun onClick(view: View) {
            val liveData = viewModel.statusLiveData
            val event = Event(false)
            liveData.postValue(event)
        }
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray().apply {
            put(R.id.titleTextView, 1)
            put(R.id.subtitleTextView, 2)
            put(R.id.closeImageView, 3)
        }
    }
}
