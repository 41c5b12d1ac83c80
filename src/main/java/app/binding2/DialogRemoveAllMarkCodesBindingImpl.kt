/*
 * Binds the remove-all-mark-codes dialog to RemoveAllMarkCodesViewModel. setItem stores the item
 * and sets a dirty bit; executeBindings later takes and clears the bits and updates the views. The
 * button's listener posts _removeResult and the label's listener posts _removeStatus; both are
 * cached and retargeted when the item changes. Slot 0 watches the item's loading
 * ObservableBoolean, whose value decides whether the button is GONE or VISIBLE.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.base.Event
import app.evvevex.RemoveAllMarkCodesViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Confirmation dialog for removing all mark codes. The button's visibility follows the view
 * model's buttonHidden flag.
 */
class DialogRemoveAllMarkCodesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DialogRemoveAllMarkCodesBinding(root, bindings[2] as Button, bindings[1] as TextView, bindingComponent) {
    private var primaryListener: PrimaryClickListener? = null
    private var secondaryListener: SecondaryClickListener? = null
    /**
     * Bits: 0x1 buttonHidden changed, 0x2 item, 0x4 full rebind.
     */
    private var dirtyFlags: Long = -1

    /**
     * Six slots: 0 is the root layout, 1 the label, 2 the button, and 3 to 5 the id-only views
     * from sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds)
    )

    /**
     * dirtyFlags is declared above this block, so its -1 initializer has already run when
     * invalidateAll here replaces it with 0x4 and queues the first bind.
     */
    init {
        button.tag = null
        label.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bit 0x2 is ORed in under the lock, so a pending 0x1 or 0x4 survives until the next bind.
     */
    override fun setItem(item: RemoveAllMarkCodesViewModel?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dfl: Long
        synchronized(this) {
            dfl = dirtyFlags
            dirtyFlags = 0
        }
        val item = item
        var secEvent: SecondaryClickListener?
        var priEvent: PrimaryClickListener? = null
        var viaNative = 0
        var subText: ObservableBoolean? = null

        // Example: only loading changed, so dfl is 0x1. This block rereads the value and sets
        // visibility, while the 0x6 test below fails, so the existing listeners stay in place.
        if (dfl and 0x7 != 0L) {
            // Listeners are rebuilt only on item change or full rebind, not when buttonHidden
            // alone flips.
            if (dfl and 0x6 != 0L && item != null) {
                priEvent = primaryListener ?: PrimaryClickListener().also { primaryListener = it }
                priEvent.vm = item
                secEvent = secondaryListener ?: SecondaryClickListener().also { secondaryListener = it }
                secEvent.vm = item
            } else {
                priEvent = null
                secEvent = null
            }
            // Pointing slot 0 at this observable means its later changes reach onFieldChange and
            // set bit 0x1.
            if (item != null) subText = item.loading
            // With no item the registration is cleared and canRemove falls back to false, so the
            // button stays VISIBLE.
            updateRegistration(0, subText)
            val canRemove = subText?.get() ?: false
            // 0x8 and 0x10 are only set on the local copy and never reach the stored flags.
            dfl = dfl or (if (canRemove) 0x10L else 0x8L)
            // buttonHidden true gives GONE (8), false gives VISIBLE (0).
            if (canRemove) viaNative = 8
        } else {
            // With no bits set, secEvent still needs a value before its later use, and every view
            // update below is skipped.
            secEvent = null
        }

        if (dfl and 0x6 != 0L) {
            this.button.setOnClickListener(priEvent)

            // The label, not the button, carries the secondary action that posts removeStatus.
            this.label.setOnClickListener(secEvent)
        }
        if (dfl and 0x7 != 0L) {
            this.button.visibility = viaNative
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites rather than ORs, because 0x4 alone passes all three tests in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemButtonHidden(sender as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * ObservableBoolean.set notifies with field id 0, so only that id marks 0x1; returning true
     * lets the base class schedule a rebind.
     */
    private fun onChangeItemButtonHidden(sender: ObservableBoolean?, info: Int): Boolean {
        return when (info) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                true
            }
            else -> false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return if (617 == variableId) {
            setItem(value as RemoveAllMarkCodesViewModel?)
            true
        } else {
            false
        }
    }

    /**
     * Posts a one-off Event carrying a fresh Object; vm!! throws if no item was ever bound.
     */
    class PrimaryClickListener : View.OnClickListener {
        var vm: RemoveAllMarkCodesViewModel? = null

        override fun onClick(v: View) {
            vm!!._removeResult.postValue(Event(Any()))
        }
    }

    class SecondaryClickListener : View.OnClickListener {
        var vm: RemoveAllMarkCodesViewModel? = null

        override fun onClick(v: View) {
            vm!!._removeStatus.postValue(Event(Any()))
        }
    }

    /**
     * These views have no expressions; mapBindings only finds them and places them in slots 3 to
     * 5.
     */
    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.textViewWarning, 3)
            put(R.id.textViewTitle, 4)
            put(R.id.textViewSubTitle, 5)
        }
    }
}
