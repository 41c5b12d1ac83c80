/*
 * Binds a ChooseTerminalListDialogViewModel to the terminal-choice dialog. The view model's items
 * LiveData fills the RecyclerView, and its nspkEnabled flag picks the text shown in emptyText. A
 * tap on a list item posts that item's header value back to the view model. setViewModel and
 * LiveData changes only set bits in dirtyFlags and request a rebind: 0x1 means the items changed,
 * 0x2 a new view model and 0x4 a full invalidation. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose bits are set.
 */
package app.binding2

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import app.base.Event
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.hilt.terminaldialog.HeaderModel
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel as ListViewModel

/** Привязка данных к макету выбора терминала */
class ChooseTerminalDialogBinding : DialogChooseTerminalBinding {
    /**
     * Kept across rebinds, so one listener instance is reused and only its viewModel is reassigned
     * on each pass.
     */
    var itemClickListener: ItemClickListener? = null
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4 alone.
     * Every access below happens inside synchronized(this).
     */
    var dirtyFlags: Long = -1L

    /** Конструктор */
    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap))

    /**
     * The array comes from mapBindings with four slots: slot 0 is the root ConstraintLayout, slots
     * 1 and 2 go to the parent as emptyText and itemList, and slot 3 is contentLayout from
     * viewIdMap.
     */
    private constructor(
        view: View,
        component: DataBindingComponent?,
        bindings: Array<Any?>
    ) : super(
        component,
        view,
        bindings[1] as TextView,
        bindings[2] as RecyclerView
    ) {
        // The content layout is only cast and is not kept as a field.
        bindings[3] as LinearLayout
        (bindings[0] as ConstraintLayout).tag = null
        emptyText.tag = null
        itemList.tag = null
        setRootTag(view)
        // Clearing the tags and invalidating make the first executeBindings write every bound
        // view.
        invalidateAll()
    }

    /**
     * Bit 0x2 makes the next pass reread both the items and the empty text; id 617 is the same id
     * that setVariable accepts.
     */
    override fun setViewModel(value: ListViewModel?) {
        viewModel = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives during the
        // pass sets a fresh bit and causes another rebind instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this@ChooseTerminalDialogBinding.dirtyFlags
            this@ChooseTerminalDialogBinding.dirtyFlags = 0L
        }

        val viewModel = viewModel
        var titleText: String? = null
        val itemClickListener: ItemClickListener?
        val items: List<ListItem>?

        if ((dirtyFlags and 0x7L) != 0L) {
            val itemsData: LiveData<*>?
            if (viewModel != null) {
                var listener = this.itemClickListener
                if (listener == null) {
                    listener = ItemClickListener()
                    this.itemClickListener = listener
                }
                listener.viewModel = viewModel
                itemClickListener = listener
                itemsData = viewModel.itemsLiveData
            } else {
                itemClickListener = null
                itemsData = null
            }

            // Registering the LiveData under local id 0 sends its later changes to onFieldChange,
            // which sets bit 0x1. Passing null drops the old registration.
            updateLiveDataRegistration(0, itemsData)
            items = if (itemsData != null) itemsData.value as List<ListItem>? else null

            val textFlags = dirtyFlags and 0x6L
            // The text depends only on the view model, so an items-only change (0x1) skips this
            // block. The setText call below uses the same 0x6 mask, so the text already shown is
            // not cleared.
            if (textFlags != 0L) {
                // safeUnbox turns a null view model or flag into false. For example, nspkEnabled
                // true gives choose_nspk_link, while false or null gives chose_payment_terminal.
                val nspkEnabled = ViewDataBinding.safeUnbox(if (viewModel != null) viewModel.nspkEnabled else null)
                if (textFlags != 0L) {
                    dirtyFlags = if (nspkEnabled) {
                        dirtyFlags or 0x10L
                    } else {
                        dirtyFlags or 0x8L
                    }
                }
                val resources: Resources
                val textId: Int
                if (nspkEnabled) {
                    resources = emptyText.resources
                    textId = R.string.choose_nspk_link
                } else {
                    resources = emptyText.resources
                    textId = R.string.chose_payment_terminal
                }
                titleText = resources.getString(textId)
            }
        } else {
            items = null
            itemClickListener = null
        }

        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(emptyText, titleText)
        }

        if ((dirtyFlags and 0x7L) != 0L) {
            // Runs for any of the three bits; with a null view model both the items and the
            // listener are null.
            BindingAdapters.bindRecyclerItems(itemList, items, itemClickListener, null, false, false, null, null)
        }
    }

    /**
     * Reports pending work while any bit is still set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are overwritten rather than ORed, and 0x4 alone matches both the 0x7 and
            // 0x6 masks.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only the items LiveData (local id 0) is observed, and field id 0 means its value changed;
     * every other combination returns false.
     */
    public override fun onFieldChange(localFieldId: Int, mapVar: Any?, fieldId: Int): Boolean {
        var handled = false
        if (localFieldId != 0) {
            return false
        }
        mapVar as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                handled = true
            }
        }
        return handled
    }

    /**
     * Only id 617 is handled; any other id returns false without a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean

        if (617 == variableId) {
            setViewModel(variable as ListViewModel?)
            handled = true
        } else {
            handled = false
        }

        return handled
    }

    companion object {
        /**
         * Maps contentLayout to slot 3 of the array that mapBindings fills.
         */
        val viewIdMap: SparseIntArray? = SparseIntArray().also {
            it.put(R.id.contentLayout, 3)
        }
    }

    /**
     * executeBindings assigns viewModel before passing the listener to the adapter, so it is set
     * by the time a click arrives.
     */
    class ItemClickListener : ItemClickCallback {
        lateinit var viewModel: ListViewModel

        override fun onItemClick(view: View, item: ListItem) {
            val viewModel = viewModel
            // Every tapped item is cast to HeaderModel, so an item of any other type throws
            // ClassCastException here.
            val header = item as HeaderModel
            viewModel.selectedTerminalLiveData.postValue(Event(header.value))
        }
    }
}
