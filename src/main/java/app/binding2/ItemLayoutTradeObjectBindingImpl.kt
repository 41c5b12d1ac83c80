/*
 * Concrete trade-object row binding. Construction maps three views, clears their tags, roots the
 * binding and marks it fully dirty. setVariable stores the item under id 266 and sets bit 1.
 * executeBindings snapshots and clears the dirty bits under the lock. It then shows the item's
 * address, or a dash when the address is missing or empty, in firstText and its name in
 * secondText. Both texts are set to null when no item is bound.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import evnevex.TradeObjectItemModel

/**
 * Mapped slot 2 becomes firstText and slot 1 becomes secondText; slot 0 is the root layout.
 */
class ItemLayoutTradeObjectBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutTradeObjectBinding(component, root, bindings[2] as TextView, bindings[1] as TextView) {

    /**
     * JvmField exposes the mask as a plain field, with no getter or setter.
     */
    @JvmField
    var dirtyFlags = -1L

    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        firstText.tag = null
        secondText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        // Zeroing the mask inside the lock keeps any bits set by a concurrent setVariable for the
        // next pass.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val localItem = state
        var address: String? = null
        var name: String? = null
        if ((dirtyFlags and 3L) != 0L) {
            var evneVex: EvneVexEntity? = null
            if (localItem != null) {
                val entity = localItem.evneVex
                // Example: an address of null or "" shows "—", while "Main St" is shown as is.
                address = if (!entity.address.isNullOrEmpty()) entity.address!! else "—"
                evneVex = localItem.evneVex
            }
            // Name stays null when no item is bound, so secondText is cleared.
            name = evneVex?.name
        }
        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(firstText, address)
            TextViewBindingAdapter.setText(secondText, name)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any remaining bit, including the initial 2, counts as a pending binding.
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 forces both texts to be rewritten on the next executeBindings.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never require a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (266 == variableId) {
            state = variable as TradeObjectItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
