/*
 * Connects the delete-nomenclature dialog's action button and label to a BooleanEventViewModel.
 * setItem stores the item, sets dirty bit 0 and requests a rebind. executeBindings snapshots and
 * clears the flags and, when bit 0 or 1 is set, repoints two cached listeners at the item. The
 * button calls the item's launch with the clicked view, and the label calls its postFalse. A null
 * item leaves both views without click listeners.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.nomenclature3.BooleanEventViewModel
import com.melrinia.cashdesk.android.activity.R.id as ResourceIds

class DialogDeleteNomenclatureBindingImpl private constructor(
    root: View,
    component: DataBindingComponent?,
    views: Array<Any>
) : DialogDeleteNomenclatureBinding(root, views[2] as Button, views[1] as TextView, component) {
    /**
     * Starts with every bit set; the init block's invalidateAll runs later in declaration order
     * and sets it to 2.
     */
    var mDirtyFlags: Long = -1
    var postFalseListener: PostFalseClickListener? = null
    var launchListener: LaunchClickListener? = null
    override fun setItem(item: BooleanEventViewModel?) {
        this.item = item
        synchronized(this) {
            // OR keeps the full-rebind bit, so 2 becomes 3.
            mDirtyFlags = mDirtyFlags or 0x1.toLong()
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Read and clear share a lock, so a setItem arriving after the snapshot leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listenerItem: BooleanEventViewModel? = item
        var getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily:
                PostFalseClickListener? = null
        var androidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily:
                LaunchClickListener? = null
        if (dirtyFlags and 0x3L != 0L) {
            // Without an item, both listener locals stay null.
            if (listenerItem != null) {
                // read item::postFalse
                if (postFalseListener == null) {
                    // Created once; later passes only replace its value.
                    postFalseListener =
                        PostFalseClickListener()
                }
                postFalseListener!!.value = listenerItem
                getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily =
                    postFalseListener
                // read item::launch
                if (launchListener == null) {
                    launchListener =
                        LaunchClickListener()
                }
                launchListener!!.value = listenerItem
                androidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily =
                    launchListener
            }
        }
        // Runs even with a null item, so null listeners remove any earlier handlers.
        if (dirtyFlags and 0x3L != 0L) {
            // The button gets the launch listener and the label gets the postFalse listener.
            actionButton.setOnClickListener(
                androidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily
            )
            label.setOnClickListener(
                getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2.toLong()
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so changes inside the item do not trigger a rebind through
     * this path.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 617 is handled; a non-null object that is not a BooleanEventViewModel makes the cast
     * throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> {
                setItem(variable as BooleanEventViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    class PostFalseClickListener : View.OnClickListener {
        var value: BooleanEventViewModel? = null

        override fun onClick(arg0: View) {
            // value is assigned by executeBindings before this listener is attached; the clicked
            // view is passed straight through.
            this.value!!.postFalse(arg0)
        }
    }

    class LaunchClickListener : View.OnClickListener {
        var value: BooleanEventViewModel? = null

        override fun onClick(arg0: View) {
            this.value!!.launch(arg0)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // textView3 fills slot 3, which init reads as mboundView2 but leaves unbound.
            sViewsWithIds.put(ResourceIds.textView3, 3)
        }
    }

    init {
        val mboundView2: TextView = views[3] as TextView
        actionButton.tag = null
        label.tag = null
        val mboundView0 = views[0] as ConstraintLayout
        mboundView0.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Four slots: 0 is the root ConstraintLayout, 1 the label, 2 the action button and 3
     * textView3.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

}
