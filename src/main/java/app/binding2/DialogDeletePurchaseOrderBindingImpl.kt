/*
 * setModel stores the view model, sets dirty bit 0 and requests a rebind. executeBindings
 * snapshots and clears the flags under a lock, then repoints the two cached listeners at the
 * current model and attaches them. When no model is set, both views have their click listeners
 * cleared. Construction maps four views, clears their tags and schedules a first full rebind.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.dialog2.DeletePurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

/**
 * Binds the action row: the button starts the view model's delete and the title posts a "not
 * deleted" event.
 */
class DialogDeletePurchaseOrderBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<out Any?>
) : DialogDeletePurchaseOrderBinding(
    root,
    bindings[2] as Button,
    bindings[1] as TextView,
    bindingComponent
) {
    var mPostListener: PostClickListener? = null
    var mLaunchListener: LaunchClickListener? = null
    /**
     * Bit 0 marks a model change and bit 1 a full rebind; the -1 lasts only until init calls
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    init {
        this.actionButton.setTag(null)
        this.titleView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Other ids return false; a non-null value of another type for 617 makes the cast
            // throw.
            617 -> setModel(value as DeletePurchaseOrderViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setModel(Model: DeletePurchaseOrderViewModel?) {
        this.model = Model
        synchronized(this) {
            // Keeps a pending full rebind, so 2 after construction becomes 3.
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = this.model
        var modelLaunchAndroidViewViewOnClickListener: LaunchClickListener? = null
        var modelPostAndroidViewViewOnClickListener: PostClickListener? = null

        // Either bit qualifies, so a lone invalidateAll (flags 2) also rewires.
        if (dirtyFlags and 3L != 0L) {
            if (model != null) {
                // Built once and cached in mLaunchListener; later passes only replace its
                // viewModel.
                modelLaunchAndroidViewViewOnClickListener = if (mLaunchListener == null) (LaunchClickListener().also { mLaunchListener = it }) else mLaunchListener
                modelLaunchAndroidViewViewOnClickListener!!.viewModel = model
                modelPostAndroidViewViewOnClickListener =
                    if (mPostListener == null) (PostClickListener().also { mPostListener = it }) else mPostListener
                modelPostAndroidViewViewOnClickListener!!.viewModel = model
            }
        }
        // Runs with a null model too, in which case the null locals remove both click handlers.
        if (dirtyFlags and 3L != 0L) {
            actionButton.setOnClickListener(modelLaunchAndroidViewViewOnClickListener)
            titleView.setOnClickListener(modelPostAndroidViewViewOnClickListener)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags; the full-rebind bit alone is enough for executeBindings to
            // rewire both views.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    class LaunchClickListener : View.OnClickListener {
        var viewModel: DeletePurchaseOrderViewModel? = null
        override fun onClick(arg0: View) {
            // executeBindings assigns a non-null model before this listener is attached, which the
            // !! relies on.
            val viewModel = this.viewModel!!
            // delete launches in viewModelScope, so the work is cancelled when the view model is cleared.
            viewModel.delete()
        }

    }

    class PostClickListener : View.OnClickListener {
        var viewModel: DeletePurchaseOrderViewModel? = null
        override fun onClick(arg0: View) {
            // Posts Event(false) to the model's deleted stream; postValue may be called off the
            // main thread.
            viewModel!!.deleted.postValue(Event(false))
        }

    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // textView3 takes slot 3 of the four mapped views and gets no binding.
            sViewsWithIds.put(R.id.textView3, 3)
        }

    }
}
