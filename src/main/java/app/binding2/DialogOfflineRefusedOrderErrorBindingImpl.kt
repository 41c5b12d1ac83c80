/*
 * Ties an OfflineRefusedViewModel to the cancel button of a dialog layout through data binding.
 * setDialogState, or setVariable with id 617, stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings then reads and clears the flags under the lock. When the model is
 * non-null, it points one cached ConfirmClickListener at it before attaching the listener to the
 * button.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.base.Event
import app.ui.offlinerefused.OfflineRefusedViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Confirm dialog binding: its one button posts refusedOrderResult. Bit 0x1 is the dialog state and
 * 0x2 is a full invalidation.
 */
class DialogOfflineRefusedOrderErrorBindingImpl private constructor(bindingComponent: DataBindingComponent?,root: View,
    _bindings: Array<Any?>
) : DialogOfflineRefusedOrderErrorBinding(root
        , _bindings[1] as Button
        , bindingComponent
        ){
    /**
     * Created on the first bind with a non-null model and reused afterwards; only its viewModel is
     * replaced.
     */
    @JvmField var mClickListener: ConfirmClickListener? = null
    /**
     * Starts at -1 so a bind is pending until executeBindings clears it.
     */
    @JvmField var mDirtyFlags: Long = -1
    /**
     * Slot 0 must be the root ConstraintLayout and slot 1 the Button, or the casts in the primary
     * constructor and init throw.
     */
    constructor(view:View,bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, DialogOfflineRefusedOrderErrorBindingImpl.viewIdIndexes)
        )


    /**
     * Clears the tags on the mapped views and tags the root with this binding. invalidateAll then
     * sets the flags to 2, so the first pass attaches the listener.
     */
    init {
        this.cancelButton.setTag(null);
        (_bindings[0] as ConstraintLayout).setTag(null);
        setRootTag(root);
        invalidateAll()
    }
    /**
     * Passing null leaves the listener null on the next pass, which removes the button's click
     * listener.
     */
    override fun setDialogState(dialogState:OfflineRefusedViewModel?) {
        this.dialogState = dialogState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

     /**
      * Setting 2 replaces any pending bits. Because the mask 0x3 covers it, the button is rebound
      * even when the model has not changed.
      */
     public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2
        }
        requestRebind();
    }

    /**
     * Nothing is observed here, so field changes never cause a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    /**
     * Only id 617 is accepted; a value of another type fails the cast.
     */
    override public fun setVariable(variableId: Int,variable: Any?): Boolean {
        return when {
            617 == variableId -> {
                setDialogState(variable as OfflineRefusedViewModel?)
                true
            }
            else -> false
        }
    }
    /**
     * Clearing the flags under the lock keeps any change marked during this pass for the next one.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val dialogState = this.dialogState
        var stateResumeOnClickListener: ConfirmClickListener?

        if ((dirtyFlags and 0x3L) != 0L && dialogState != null) {
                    // Example: after invalidateAll the flags are 2, and 2 and 3 is 2, so with a
                    // model the cached listener is reused. With a null model the button gets null.
                    stateResumeOnClickListener = mClickListener
                    if (stateResumeOnClickListener == null) {
                        stateResumeOnClickListener = ConfirmClickListener()
                        mClickListener = stateResumeOnClickListener
                    }
                    stateResumeOnClickListener.viewModel = dialogState
        }
        else {
            stateResumeOnClickListener = null
        }

            if ((dirtyFlags and 0x3L) != 0L) {
                this.cancelButton.setOnClickListener(stateResumeOnClickListener)
            }

    }

    class ConfirmClickListener: View.OnClickListener {
         @JvmField var viewModel:OfflineRefusedViewModel? = null

        /**
         * Posts an Event so the result is consumed once, even if observers come back. Throws if no
         * view model was bound.
         */
        override fun onClick(v:View) {
            val viewModel = viewModel!!
            viewModel.refusedOrderResult.postValue(Event(Any()))
        }
    }
    companion object {
        /**
         * Indexes 2 and 3 cover untagged views; the bindings array has 4 slots.
         */
        @JvmField val viewIdIndexes:SparseIntArray = SparseIntArray().apply { put(R.id.title, 2)
put(R.id.message, 3)
        }
    }
}
