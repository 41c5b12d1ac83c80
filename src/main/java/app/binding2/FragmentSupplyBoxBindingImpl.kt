/*
 * Binds a box-editing screen to its model. The screen has an item list fed by a LiveData of rows,
 * plus a title and subtitle kept two-way in sync with the model's summary object. When the list is
 * empty, contentLayout is shown in place of the edit fields. Setters and observers set bits in
 * dirtyFlags and request a rebind; executeBindings takes the bits, re-reads the model,
 * re-registers observer slot 0 (summary) and slot 1 (rows), and updates only the affected views.
 * Text typed into either field goes back through an InverseBindingListener into the summary. A
 * long click on a row of an unsent document posts that row's document item as an event.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.accounting.ralbevo.RalbeVoItemModel
import app.base.Event
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.ralbevo.ObservableState
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoViewModel
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

/**
 * Built only through the secondary constructor, which maps 16 slots: slot 0 is the root, slots 7
 * to 15 are found by resource id through viewIds, and the rest by binding tag.
 */
class FragmentSupplyBoxBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentSupplyBoxBinding(
    component,
    view,
    os[15] as FloatingActionButton,
    os[13] as FloatingActionsMenu,
    os[14] as FloatingActionButton,
    os[1] as RecyclerView,
    os[6] as ConstraintLayout,
    os[2] as TextView,
    os[3] as TextView,
    os[4] as TextView,
    os[5] as TextView,
    os[12] as View
) {
    /**
     * Created on the first items refresh that has a non-null model and reused after that; each
     * refresh points it at the current model.
     */
    var listener: EditItemClickListener? = null

    // Each bit marks a bound value that changed since the last executeBindings
    var dirtyFlags: Long = -1L

    constructor(view: View, component: DataBindingComponent?) :
            this(
                component,
                view,
                ViewDataBinding.mapBindings(component, view, 16, null, viewIds)
            )

    /**
     * Views found by tag have their binding tags cleared, and setRootTag records this binding on
     * the root. invalidateAll then queues the first full pass.
     */
    init {
        val editItemScrollView = os[8] as NestedScrollView?
        val focusThief = os[7] as View?
        val imageView = os[9] as ImageView?
        val textSubtitleEmpty = os[11] as TextView?
        val textTitleEmpty = os[10] as TextView?
        itemList.tag = null
        contentLayout.tag = null
        (os[0] as ConstraintLayout)
            .tag = null
        titleLabel.tag = null
        titleEdit.tag = null
        subtitleLabel.tag = null
        subtitleEdit.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setEditBoxModel(editBoxModel: RalbeVoViewModel?) {
        this.editBoxModel = editBoxModel
        synchronized(this) {
            // Bit 4 is in every value mask, so a new model refreshes the list, both texts and both
            // observer registrations.
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Handles changes on the summary in slot 0. Id 0 means the whole object changed (bit 1), 439
     * its text (bit 16) and 583 its hint (bit 32); these are the ids the inverse listeners below
     * notify. Any other id returns false, so no rebind follows.
     */
    fun onEditBoxChanged(index: Int): Boolean {
        when {
            index == 0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                    return true
                }
            }
            index == 439 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16L
                    return true
                }
            }
            index == 583 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32L
                    return true
                }
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Takes and clears the bits in one locked step, so changes during this pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val editBoxModel = this.editBoxModel
        var editBoxEventsItemsVisibility3 = View.VISIBLE
        var javaLangStringTitle: String?
        var itemClickListener: EditItemClickListener?
        var editBoxItems: List<ListItem>?
        var javaLangStringSubtitle: String?
        var editBoxEventsItemsVisibility: Int
        // Bits: 1 summary object, 2 item rows, 4 model, 16 title text, 32 subtitle text, 64 full
        // refresh; 0x77 is all of them.
        if ((dirtyFlags and 0x77L) != 0L) {
            val itemsDirty = dirtyFlags and 0x46L
            // 0x46 (rows, model or full refresh) re-reads the rows and the visibility split.
            if (itemsDirty != 0L) {
                val editBoxEventsItems: LiveData<out List<ListItem>>?
                if (editBoxModel != null) {
                    itemClickListener = listener
                    if (itemClickListener == null) {
                        itemClickListener = EditItemClickListener()
                        listener = itemClickListener
                    }
                    // The reused listener is re-pointed at the current model before it is handed
                    // to the list.
                    itemClickListener.editBoxModel = editBoxModel
                    editBoxEventsItems = editBoxModel.itemRowsView
                } else {
                    itemClickListener = null
                    editBoxEventsItems = null
                }
                // Moves observer slot 1 to the current row LiveData; a null model empties the
                // slot.
                updateLiveDataRegistration(1, editBoxEventsItems)
                editBoxItems = editBoxEventsItems?.value

                // A null list, from a null model or a LiveData with no value yet, counts as not
                // empty, so the edit fields show and contentLayout hides. Example: an empty list
                // gives contentLayout VISIBLE and the four title and subtitle views GONE.
                val ebItemsGetIsEmpty = editBoxItems?.isEmpty() ?: false
                if (itemsDirty != 0L) {
                    if (ebItemsGetIsEmpty) {
                        dirtyFlags = dirtyFlags or 1280L
                    } else {
                        dirtyFlags = dirtyFlags or 640L
                    }
                }
                // The empty-state layout and the edit fields are shown alternately
                editBoxEventsItemsVisibility3 = if (ebItemsGetIsEmpty) View.VISIBLE else View.GONE
                editBoxEventsItemsVisibility = if (ebItemsGetIsEmpty) View.GONE else View.VISIBLE
            } else {
                itemClickListener = null
                editBoxItems = null
                editBoxEventsItemsVisibility = View.VISIBLE
                editBoxEventsItemsVisibility3 = View.VISIBLE
            }
            // 0x75 covers every bit except the rows one, so the summary is re-read and
            // re-registered in slot 0 even when only one of its fields changed.
            if ((dirtyFlags and 0x75L) != 0L) {
                var observableState: ObservableState? = null
                if (editBoxModel != null) {
                    observableState = editBoxModel.summary
                }
                updateRegistration(0, observableState)
                // Example: a hint change alone gives bit 32, which matches 0x65 but not 0x55, so
                // only subtitleEdit is rewritten below.
                if ((dirtyFlags and 0x65L) != 0L && observableState != null) {
                    javaLangStringSubtitle = observableState.hint
                } else {
                    javaLangStringSubtitle = null
                }
                if ((dirtyFlags and 0x55L) != 0L && observableState != null) {
                    javaLangStringTitle = observableState.text
                } else {
                    javaLangStringTitle = null
                }
            } else {
                javaLangStringTitle = null
                javaLangStringSubtitle = null
            }
        } else {
            javaLangStringTitle = null
            editBoxEventsItemsVisibility = View.VISIBLE
            javaLangStringSubtitle = null
            editBoxItems = null
            itemClickListener = null
        }
        if ((dirtyFlags and 0x46L) != 0L) {
            // With a null model the list receives null rows and a null long-click callback.
            BindingAdapters.bindRecyclerItems(
                itemList,
                editBoxItems,
                null,
                itemClickListener,
                false,
                false,
                null,
                null
            )
            contentLayout.visibility = editBoxEventsItemsVisibility3
            titleLabel.visibility = editBoxEventsItemsVisibility
            titleEdit.visibility = editBoxEventsItemsVisibility
            subtitleLabel.visibility = editBoxEventsItemsVisibility
            subtitleEdit.visibility = editBoxEventsItemsVisibility
        }
        if ((dirtyFlags and 0x55L) != 0L) {
            TextViewBindingAdapter.setText(titleEdit, javaLangStringTitle)
        }
        // Only a full refresh (bit 64) attaches the text watchers, so they are added once per
        // invalidateAll rather than on every pass; each watcher calls its InverseBindingListener
        // when the field's text changes.
        if ((dirtyFlags and 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                titleEdit,
                null,
                null,
                null,
                titleEditAndroidTextAttr
            )
            TextViewBindingAdapter.setTextWatcher(
                subtitleEdit,
                null,
                null,
                null,
                subtitleEditAndroidTextAttr
            )
        }
        if ((dirtyFlags and 0x65L) != 0L) {
            // subtitleEdit shows summary.hint, and titleEdit above shows summary.text.
            TextViewBindingAdapter.setText(subtitleEdit, javaLangStringSubtitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 64 is in every mask and forces each branch by
            // itself.
            dirtyFlags = 64L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, object_: Any?, fieldId: Int): Boolean {
        // Slot 0 is the summary and slot 1 the row LiveData, matching the registrations in
        // executeBindings.
        when (localFieldId) {
            0 -> {
                val rawSummary = object_ as ObservableState?
                return onEditBoxChanged(fieldId)
            }
            1 -> {
                val rawItems = object_ as LiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when {
            // 617 is the model variable, the same id setEditBoxModel notifies; ids not handled
            // here return false.
            617 == variableId ->
                setEditBoxModel(variable as RalbeVoViewModel?)
            605 == variableId -> {
                variable as AppSettings?
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Passed to the list as its row long-click callback; executeBindings sets editBoxModel before
     * handing it over.
     */
    class EditItemClickListener : ItemLongClickCallback {
        var editBoxModel: RalbeVoViewModel? = null

        override fun onItemLongClick(view: View?, item: ListItem?) {
            // Throws if a row is long-clicked before any model was bound, or if the model's
            // document is null.
            val mainEditBoxModel = editBoxModel!!
            val ralbeVoItemModel = item as RalbeVoItemModel?
            val mainEditBoxModelGetEditBoxDocument = mainEditBoxModel.document!!
            // Items of a document that has been sent are not opened for editing
            if (!mainEditBoxModelGetEditBoxDocument.isSent) {
                // Throws for a null item or one that is not a RalbeVoItemModel, but only when
                // the document has not been sent.
                val documentItem = ralbeVoItemModel!!.documentItem
                // postValue hands the wrapped item to the LiveData from any thread, and observers
                // receive it on the main thread.
                mainEditBoxModel.documentItemEvents.postValue(Event(documentItem))
            }
        }
    }

    companion object {
        @JvmField
        val viewIds = SparseIntArray()

        init {
            // Slots 12 to 15 become dimOverlay, fabMenu, scanButton and addButton in the base
            // class.
            viewIds.put(R.id.focus_thief, 7)
            viewIds.put(R.id.editItemScrollView, 8)
            viewIds.put(R.id.imageView, 9)
            viewIds.put(R.id.textTitleEmpty, 10)
            viewIds.put(R.id.textSubtitleEmpty, 11)
            viewIds.put(R.id.view_fab_shadow, 12)
            viewIds.put(R.id.fab_menu, 13)
            viewIds.put(R.id.fab_scan_items, 14)
            viewIds.put(R.id.fab_add_items, 15)
        }
    }

    /**
     * Runs on each text change in titleEdit, through the watcher attached at bit 64. It stores the
     * text in summary.text and notifies 439, which onEditBoxChanged turns into bit 16 and a pass
     * that sets titleEdit again. setText skips unchanged text, so the round trip ends there. With
     * no model or summary the edit is dropped.
     */
    val titleEditAndroidTextAttr: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Writes the edited title back into the summary
            val editBoxTitleEditGetText = TextViewBindingAdapter.getTextString(titleEdit)
            val editBoxModel = this@FragmentSupplyBoxBindingImpl.editBoxModel
            if (editBoxModel != null) {
                val editBoxModelSummary = editBoxModel.summary
                if (editBoxModelSummary != null) {
                    editBoxModelSummary.text = editBoxTitleEditGetText
                    editBoxModelSummary.notifyPropertyChanged(439)
                }
            }
        }
    }
    /**
     * The same round trip for subtitleEdit, through summary.hint, id 583 and bit 32.
     */
    val subtitleEditAndroidTextAttr: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Writes the edited subtitle back into the summary
            val editBoxSubtitleEditGetText = TextViewBindingAdapter.getTextString(subtitleEdit)
            val editBoxModel = this@FragmentSupplyBoxBindingImpl.editBoxModel
            if (editBoxModel != null) {
                val editBoxModelSummary2 = editBoxModel.summary
                if (editBoxModelSummary2 != null) {
                    editBoxModelSummary2.hint = editBoxSubtitleEditGetText
                    editBoxModelSummary2.notifyPropertyChanged(583)
                }
            }
        }
    }
}
