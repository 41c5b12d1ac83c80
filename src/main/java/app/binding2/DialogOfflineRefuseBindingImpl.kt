/*
 * Connects an OfflineRefuseViewModel to two views of a dialog layout through Android data binding.
 * setModel, or setVariable with id 617, stores the model, sets dirty bit 1 and requests a rebind.
 * Later executeBindings reads the flags and clears them under the object's lock, points two cached
 * click listeners at the model and attaches them. Each click posts a new Event to either
 * resultLiveData or errorLiveData of that model. The secondary constructor must call mapBindings
 * first, because the array it returns supplies the button, the title view and the root layout.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.base.Event
import app.orders.refuse.OfflineRefuseViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Binds two click targets of the offline refuse confirm dialog to the model's confirm and cancel
 * events.
 */
class DialogOfflineRefuseBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<out Any?>
) : DialogOfflineRefuseBinding(view, bindings[2] as Button, bindings[1] as TextView, component) {

    /**
     * Created on the first bind that has a non-null model, then reused; later binds only repoint
     * its value.
     */
    @JvmField
    var mSecondaryClickListenerAppOrdersRefuseOfflineRefuseViewModelAndroidViewView: CancelClickListener? = null

    // Bit 1: model changed, bit 2: full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Cached like the cancel listener: one instance for the life of the binding.
     */
    @JvmField
    var mPrimaryClickListenerAppOrdersRefuseOfflineRefuseViewModelAndroidViewView: ConfirmClickListener? = null

    /**
     * Six slots come from the layout; slots 3 to 5 are the title and message parts, which are
     * mapped only.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    /**
     * Clears the tags mapBindings used and tags the root with this binding. invalidateAll then
     * replaces the initial -1 flags with 2, so the first pass attaches both listeners.
     */
    init {
        actionButton.tag = null
        titleView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The model is stored before bit 1 is marked, so the next executeBindings reads it. A null
     * model makes that pass detach both click listeners.
     */
    override fun setModel(model: OfflineRefuseViewModel?) {
        mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Reading and clearing in one locked step keeps a change marked during this pass pending
        // for the next one.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = mModel
        // Example: after invalidateAll the flags are 2, and 2 and 3 is 2, so both views are
        // rewired. With flags 0, neither view is touched.
        val bindingFlags = dirtyFlags and 3L
        val confirmListener: ConfirmClickListener?
        val cancelListener: CancelClickListener?
        if (bindingFlags != 0L && model != null) {
            var primary = mPrimaryClickListenerAppOrdersRefuseOfflineRefuseViewModelAndroidViewView
            if (primary == null) {
                primary = ConfirmClickListener()
                mPrimaryClickListenerAppOrdersRefuseOfflineRefuseViewModelAndroidViewView = primary
            }
            primary.value = model
            confirmListener = primary

            var secondary = mSecondaryClickListenerAppOrdersRefuseOfflineRefuseViewModelAndroidViewView
            if (secondary == null) {
                secondary = CancelClickListener()
                mSecondaryClickListenerAppOrdersRefuseOfflineRefuseViewModelAndroidViewView = secondary
            }
            secondary.value = model
            cancelListener = secondary
        } else {
            confirmListener = null
            cancelListener = null
        }

        if (bindingFlags != 0L) {
            // The action button is wired to cancel and the title view to confirm; swapping them
            // would invert the dialog's outcome.
            actionButton.setOnClickListener(cancelListener)
            titleView.setOnClickListener(confirmListener)
        }
    }

    /**
     * True from construction until the first executeBindings, and again after each setModel or
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 is covered by the mask 3, so a full rebind rewires both views.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable is registered, so no field change schedules a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 617 is handled. A value that is neither null nor an OfflineRefuseViewModel makes the
     * cast throw.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (617 == variableId) {
            setModel(value as OfflineRefuseViewModel?)
            return true
        }
        return false
    }

    /**
     * Its value is set by executeBindings before the listener is attached; onClick throws if it is
     * still null.
     */
    class ConfirmClickListener : View.OnClickListener {
        @JvmField
        var value: OfflineRefuseViewModel? = null

        override fun onClick(view: View) {
            // A fresh Event per click lets the observer consume each click once.
            value!!.resultLiveData.postValue(Event(Any()))
        }
    }

    /**
     * Posts to errorLiveData through postValue, which hands the Event to observers on the main
     * thread.
     */
    class CancelClickListener : View.OnClickListener {
        @JvmField
        var value: OfflineRefuseViewModel? = null

        override fun onClick(view: View) {
            value!!.errorLiveData.postValue(Event(Any()))
        }
    }

    /**
     * Maps layout ids to binding slots so mapBindings fills them without binding tags; every index
     * must stay below the array size of 6.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 3)
            sViewsWithIds.put(R.id.message_part_one, 4)
            sViewsWithIds.put(R.id.message_part_two, 5)
        }
    }
}
