/*
 * Wires the offline-cancellation dialog's two tap targets to an LannoRixViewModel: the primary
 * button posts to refundResult and the message text posts to cancelResult. The secondary
 * constructor maps six views (the root, the message text, the button and three id-only views), and
 * init clears their tags before the first invalidateAll. setItem, called directly or through
 * setVariable with id 617, stores the model and requests a rebind. executeBindings then reuses the
 * two cached listeners, points them at the current item and attaches them, or detaches both when
 * the item is null.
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
import app.lannorix.LannoRixViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Binds the offline-cancel prompt to an LannoRixViewModel. Dirty bits: 0x1 the item, 0x2 a
 * full invalidate. Nothing is observed, so onFieldChange never marks anything dirty.
 */
class DialogOfflineCancellationBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>,
) : DialogOfflineCancellationBinding(
    root,
    bindings[2] as Button,
    bindings[1] as TextView,
    bindingComponent
) {
    /**
     * Created on the first pass with a non-null item and reused afterwards; later passes only
     * repoint its item.
     */
    @JvmField
    var cancelListener: CancelClickListener? = null

    @JvmField
    var okListener: OkClickListener? = null

    /**
     * Starts with all bits set so the binding reads as dirty until init's invalidateAll narrows it
     * to 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Six slots: the root at 0, the message text at 1, the button at 2, and the three
     * sViewsWithIds entries at 3 to 5.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    init {
        primaryButton.setTag(null)
        messageText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        // Runs after the tags are cleared, so the first pass sets both listeners.
        invalidateAll()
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

    public override fun onFieldChange(landmarkId: Int, bindingComponent: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setItem(item: LannoRixViewModel?) {
        this.mItem = item
        synchronized(this) {
            // The OR keeps a still-pending 0x2, so a full invalidation is not lost when the item
            // is set before the pass runs.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var buffer = 0L
        synchronized(this) {
            buffer = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemVar = mItem
        // For example, right after init the buffer is 0x2, and 0x2 and 0x3 is nonzero, so the
        // listeners are bound on the first pass.
        val changedFlags = buffer and 0x3L
        var cancelListener: CancelClickListener?
        var okListener: OkClickListener?
        if (changedFlags != 0L && itemVar != null) {
            cancelListener = this.cancelListener
            if (cancelListener == null) {
                cancelListener = CancelClickListener()
                this.cancelListener = cancelListener
            }
            cancelListener.item = itemVar
            okListener = this.okListener
            if (okListener == null) {
                okListener = OkClickListener()
                this.okListener = okListener
            }
            okListener.item = itemVar
        } else {
            cancelListener = null
            okListener = null
        }
        if (changedFlags != 0L) {
            // The primary button posts refundResult. Tapping the message text posts cancelResult.
            primaryButton.setOnClickListener(okListener)
            messageText.setOnClickListener(cancelListener)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            setItem(value as LannoRixViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    class CancelClickListener : View.OnClickListener {
        @JvmField
        var item: LannoRixViewModel? = null

        override fun onClick(arg: View) {
            // postValue lets the event be raised from any thread. Each click wraps a fresh Event,
            // so observers can treat every tap as new.
            item!!.cancelResult.postValue(Event(Any()))
        }
    }

    class OkClickListener : View.OnClickListener {
        @JvmField
        var item: LannoRixViewModel? = null

        override fun onClick(arg: View) {
            item!!.refundResult.postValue(Event(Any()))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These views are mapped only so mapBindings fills slots 3 to 5; nothing is bound to
            // them.
            sViewsWithIds.put(R.id.title, 3)
            sViewsWithIds.put(R.id.message_part_one, 4)
            sViewsWithIds.put(R.id.message_part_two, 5)
        }
    }
}
