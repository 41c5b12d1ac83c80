/*
 * Binds an OrderViewModel to a dialog with a title, subtitle, progress bar and action button,
 * rewriting only the views whose inputs changed. setItem, invalidateAll and change callbacks from
 * the model's order cache each OR a bit into dirtyFlags and request a rebind. executeBindings then
 * takes and clears the mask and runs each view update whose mask overlaps it. The two click
 * listeners are cached and pointed at the current model instead of being recreated.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.order.viewmodel2.ObservableText
import app.order.viewmodel2.OrderViewModel
import com.melrinia.cashdesk.android.activity.R

class OnlineOrderGiveDialogBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DialogOnlineOrderGiveBinding(
    bindingComponent, root, bindings[4] as Button, bindings[2] as TextView, bindings[3] as ProgressBar, bindings[1] as TextView
) {
    private var hideListener: HideClickListener? = null
    private var showListener: ShowClickListener? = null
    /**
     * Bits: 0x1, 0x4, 0x8 and 0x10 come from order-cache callbacks, 0x2 from setItem, and 0x20
     * from invalidateAll.
     */
    private var dirtyFlags: Long = -1

    /**
     * mapBindings fills six slots: slot 0 is the root ConstraintLayout, slots 1 to 4 go to the
     * superclass, and sViewsWithIds places R.id.textView3 in slot 5.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds)
    )

    init {
        actionButton.tag = null
        titleView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        progressBar.tag = null
        subtitleView.tag = null
        setRootTag(root)
        // This replaces the starting -1 with 0x20, which every mask in executeBindings contains,
        // so the first pass writes all views.
        invalidateAll()
    }

    override fun setItem(item: OrderViewModel?) {
        this.item = item
        synchronized(this) {
            // Bit 0x2 is in every mask that executeBindings checks, so a new item refreshes all
            // views and listeners.
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dfl: Long
        // Reading and clearing happen under one lock, so bits set by callbacks during the rest of
        // this pass are kept for the next one.
        synchronized(this) {
            dfl = dirtyFlags
            dirtyFlags = 0
        }
        val itemVal = item
        var subText: String? = null
        var subTextId: Int
        var progr: Int
        var showOrde: ShowClickListener?
        var hideLis: HideClickListener?

        if (dfl and 0x3f != 0L) {
            val orderSending: ObservableText? = itemVal?.orderCache
            // Registers the cache as local field 0, which is how its change callbacks reach
            // onFieldChange.
            updateRegistration(0, orderSending)
            subText = if (dfl and 0x2b != 0L && orderSending != null) orderSending.text else null
            subTextId = if (dfl and 0x27 != 0L) View.GONE else View.VISIBLE
            progr = if (dfl and 0x33 != 0L) View.GONE else View.VISIBLE

            // With a null item both listeners stay null and the clicks are cleared, so the vm!! in
            // the listeners only runs with a model set.
            if (dfl and 0x22 != 0L && itemVal != null) {
                hideLis = hideListener ?: HideClickListener().also { hideListener = it }
                hideLis.vm = itemVal
                showOrde = showListener ?: ShowClickListener().also { showListener = it }
                showOrde.vm = itemVal
            } else {
                hideLis = null
                showOrde = null
            }
        } else {
            hideLis = null
            showOrde = null
            subTextId = 0
            progr = 0
        }

        if (dfl and 0x22 != 0L) {
            actionButton.setOnClickListener(showOrde)

            titleView.setOnClickListener(hideLis)
        }
        if (dfl and 0x27 != 0L) {
            subtitleView.visibility = subTextId
        }
        if (dfl and 0x37 != 0L) {
            actionButton.visibility = View.VISIBLE
        }
        if (dfl and 0x33 != 0L) {
            progressBar.visibility = progr
        }
        // Example: a callback with id 619 sets only 0x8. Of the masks checked here, only 0x3f and
        // 0x2b contain 0x8, so this text write is the only view update.
        if (dfl and 0x2b != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites the mask instead of ORing into it, but 0x20 matches every mask, so
            // no pending update is skipped.
            dirtyFlags = 0x20
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // Only local field 0, the order cache, is registered. Any other id reports no change.
        when (localFieldId) {
            0 -> return onChangeItemOrderCache(sender as ObservableText?, fieldId)
        }
        return false
    }

    // Field ids are the generated BR values observed on the order cache
    private fun onChangeItemOrderCache(sender: ObservableText?, info: Int): Boolean {
        // Each known id ORs in its own bit and returns true so a rebind follows. Unknown ids
        // return false.
        when (info) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
            205 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
                }
                return true
            }
            619 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8
                }
                return true
            }
            398 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10
                }
                return true
            }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 617 is handled. It routes to setItem, and every other id returns false.
        return if (617 == variableId) {
            setItem(value as OrderViewModel?)
            true
        } else {
            false
        }
    }

    /**
     * The same instance is reused across rebinds, and vm is reassigned on each pass where bit 0x2
     * or 0x20 is set.
     */
    class HideClickListener : View.OnClickListener {
        var vm: OrderViewModel? = null

        override fun onClick(v: View) {
            vm!!.orderResult.postValue(Event(false))
        }
    }

    class ShowClickListener : View.OnClickListener {
        var vm: OrderViewModel? = null

        override fun onClick(v: View) {
            // Posts a fresh Event to the model's receiptResult on every click.
            vm!!.receiptResult.postValue(Event(Any()))
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.textView3, 5)
        }
    }
}
