/*
 * Binds a PaymentMethodItemViewModel to one TextView: the entry's name as text, its icon drawn
 * above the text, and a click handler that calls the entry's onClick. setVariable and
 * invalidateAll set dirty bits and request a rebind. executeBindings clears the bits and rebinds
 * all three together. Nothing observable is registered, so only a newly set entry or a full
 * invalidation triggers an update.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.evritor.PaymentMethodItemViewModel

class ItemLayoutPaymentMethodBindingImpl(
    bindingComponent: Any?,
    root: View,
    text: TextView) : ItemLayoutPaymentMethodBinding(bindingComponent, root, text) {
    /**
     * Created on the first bind with a non-null entry and reused afterwards; only its model is
     * replaced.
     */
    var mClickListener: InvokeClickListener? = null
    /**
     * Bit 1 means a new entry was set and bit 2 a full invalidation; mask 0x3 treats both the
     * same.
     */
    var mDirtyFlags: Long = 0

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val entry = this.entry
        var name: String? = null
        var icon: Drawable? = null
        var clickListener: InvokeClickListener? = null
        if ((dirtyFlags and 0x3L) != 0L) {
            // With a null entry, name, icon and listener all stay null, so the text and drawable
            // are cleared and a null listener is passed to bindDebouncedClick.
            if (entry != null) {
                if (this.mClickListener == null) {
                    clickListener = InvokeClickListener()
                    this.mClickListener = clickListener
                } else {
                    clickListener = this.mClickListener
                }
                clickListener!!.model = entry
                // read entry.name
                name = entry.name
                // read entry.icon
                icon = entry.icon
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.text, name)
            this.text.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
            BindingAdapters.bindDebouncedClick(clickListener, this.text)
        }
    }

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
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (266 == variableId) {
            this.entry = variable as PaymentMethodItemViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    class InvokeClickListener : View.OnClickListener {
        var model: PaymentMethodItemViewModel? = null

        /**
         * Throws if clicked before any entry has been bound.
         */
        override fun onClick(view: View) {
            model!!.onClick()
        }
    }

}
