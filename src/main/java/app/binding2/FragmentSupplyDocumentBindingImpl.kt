/*
 * Binds a supply document screen to a SupplyDocumentViewModel through Android data binding.
 * setVariable, onFieldChange and invalidateAll record what changed as bits in dirtyFlags.
 * executeBindings copies and clears those bits under the instance lock, re-reads only the view
 * model values their masks cover, and renews the observer registrations. It then writes
 * visibility, text, click listeners and list items. Three listener classes are cached in fields
 * and pointed at the current view model on each pass, and two inverse listeners copy user-edited
 * text back into the progress state.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.accounting.form.SupplyItemModel
import app.base.Event
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.supply.document.acceptDocumentContinuation
import app.supply.document.sendDocument
import app.supply.document.SupplyDocumentViewModel
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Slots 15 to 18 of fields are the views placed by idIndexes; mapBindings fills the other slots
 * from the layout, and fields[0] is the root.
 */
class FragmentSupplyDocumentBindingImpl private constructor(
    `$root`: View,
    bindingComponent: DataBindingComponent?,
    fields: Array<Any?>
) : FragmentSupplyDocumentBinding(
    `$root`,
    fields[15] as View,
    fields[7] as Button,
    fields[6] as Button,
    fields[8] as ProgressBar,
    fields[2] as TextView,
    fields[3] as TextView,
    fields[4] as TextView,
    fields[5] as TextView,
    fields[9] as ConstraintLayout,
    fields[1] as RecyclerView,
    fields[18] as FloatingActionButton,
    fields[17] as FloatingActionButton,
    fields[16] as FloatingActionsMenu,
    bindingComponent
) {

    private var itemSelectListener: ItemSelectListener? = null
    private var jaldaTorListener: JaldaTorClickListener? = null
    private var addBoxListener: AddBoxClickListener? = null

    /**
     * Bits: 0x1 progress state changed as a whole, 0x2 item LiveData, 0x4 view model set, 0x10 to
     * 0x100 single progress-state properties, 0x200 full refresh; init replaces the -1 start value
     * through invalidateAll.
     */
    private var dirtyFlags: Long = -1L

    init {
        primaryButton.tag = null
        secondaryButton.tag = null
        rootLayout.tag = null
        (fields[0] as ConstraintLayout).tag = null
        progressBar.tag = null
        recyclerView.tag = null
        titleView.tag = null
        subtitleView.tag = null
        messageView.tag = null
        footerView.tag = null
        setRootTag(`$root`)
        invalidateAll()
    }

    /**
     * mapBindings fills an array of 19 slots, using idIndexes for views found by id.
     */
    constructor(
        `$root`: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        `$root`,
        bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent,
            `$root`,
            19,
            null,
            idIndexes
        )
    )

    companion object {
        // layout ids of views without bindings and their slots in the mapped array
        val idIndexes =
            SparseIntArray().run {
                put(R.id.focus_thief, 10)
                put(R.id.editItemScrollView, 11)
                put(R.id.imageView, 12)
                put(R.id.textTitleEmpty, 13)
                put(R.id.textSubtitleEmpty, 14)
                put(R.id.view_fab_shadow, 15)
                put(R.id.fab_menu, 16)
                put(R.id.fab_add_pallet, 17)
                put(R.id.fab_add_box, 18)
                this
            }
    }

    /**
     * Maps a property id notified by the progress state to its dirty bit, with fieldId 0 meaning
     * the whole object. For example, notifyPropertyChanged(439) from nameWatcher sets 0x10, which
     * the 0x215 mask in executeBindings turns into a title re-read; unknown ids return false.
     */
    fun markFieldDirty(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
            439 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            583 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            531 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            2 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            398 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Slot 0 is the progress state registered by updateRegistration(0, ...) and slot 1 the item
     * LiveData registered by updateLiveDataRegistration(1, ...); for the LiveData only fieldId 0
     * counts, and it sets 0x2.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return markFieldDirty(fieldId)
            }
            1 -> {
                var variableSet = true
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 2L
                            variableSet = true
                        }
                    }
                    else -> variableSet = false
                }
                return variableSet
            }
            else -> return false
        }
    }

    /**
     * Only id 617 stores anything: it sets the view model and bit 0x4, notifies a property change
     * and schedules a pass. Id 605 returns true without storing, other ids return false, and a
     * value of the wrong type throws from the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> {
                viewModel = value as SupplyDocumentViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                notifyPropertyChanged(617)
                super.requestRebind()
            }
            605 -> {
                // accepted, but not used by this layout
                value as AppSettings?
            }
            else -> variableSet = false
        }
        return variableSet
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Every mask in executeBindings contains 0x200, so the next pass recomputes all views and also
     * attaches the text watchers, which only this bit does.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * Two-way path for subtitleView: edited text goes into progressState.title and property 439 is
     * notified, setting bit 0x10; nothing is written while the view model or its progress state is
     * null.
     */
    private val nameWatcher =
        object : InverseBindingListener {

            override fun onChange() {
                val subtitleViewNewValue = TextViewBindingAdapter.getTextString(subtitleView)
                val viewModel = this@FragmentSupplyDocumentBindingImpl.viewModel
                viewModel?.progressState?.let {
                    it.title = subtitleViewNewValue
                    it.notifyPropertyChanged(439)
                }
            }
        }

    /**
     * Same for footerView: the text goes into progressState.subtitle and property 583 sets bit
     * 0x20, which the 0x225 mask uses.
     */
    private val countWatcher =
        object : InverseBindingListener {

            override fun onChange() {
                val footerViewNewValue = TextViewBindingAdapter.getTextString(footerView)
                val viewModel = this@FragmentSupplyDocumentBindingImpl.viewModel
                viewModel?.progressState?.let {
                    it.subtitle = footerViewNewValue
                    it.notifyPropertyChanged(583)
                }
            }
        }

    /**
     * Requires viewModel and its document to be non-null, since both are read with !!, and every
     * item to be a SupplyItemModel. For an unsent document it posts an Event wrapping the item's
     * documentItem to addItem, which postValue allows from any thread; sent documents ignore the
     * long press.
     */
    class ItemSelectListener : ItemLongClickCallback {
        var viewModel: SupplyDocumentViewModel? = null
        override fun onItemLongClick(
            view: View,
            item: ListItem
        ) {

            val viewModel = this.viewModel!!

            val supplyItem = item as SupplyItemModel

            val document = viewModel.document!!
            if (!document.isSent) {
                viewModel.addItem.postValue(Event(supplyItem.documentItem))
            }
        }
    }

    /**
     * Bound to primaryButton; runs acceptDocumentContinuation on the IO dispatcher in the view
     * model's scope, so the work ends when that scope is cancelled.
     */
    class JaldaTorClickListener : View.OnClickListener {
        var viewModel: SupplyDocumentViewModel? = null
        override fun onClick(view: View) {
            viewModel!!.viewModelScope.launch(Dispatchers.IO) { viewModel!!.acceptDocumentContinuation() }
        }
    }

    /**
     * Bound to secondaryButton; runs sendDocument the same way.
     */
    class AddBoxClickListener : View.OnClickListener {
        var viewModel: SupplyDocumentViewModel? = null
        override fun onClick(view: View) {
            viewModel!!.viewModelScope.launch(Dispatchers.IO) { viewModel!!.sendDocument() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a change reported during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.viewModel

        var items: List<ListItem>? = null
        var listenerItemSelect: ItemSelectListener? = null
        var listenerJaldaTor: JaldaTorClickListener? = null
        var listenerAddBox: AddBoxClickListener? = null
        var primaryButtonVisibility = 0
        var secondaryButtonVisibility = 0
        var progressVisibility = 0
        var emptyVisibility = 0
        var contentVisibility = 0
        var textTitle: String? = null
        var textSubtitle: String? = null

        if ((dirtyFlags and 0x3f7L) != 0L) {
            // 0x206 is an item LiveData change, a new view model or a full refresh.
            val itemsDirty = dirtyFlags and 0x206L
            if (itemsDirty != 0L) {
                val itemsView: LiveData<*>?
                if (model != null) {
                    listenerItemSelect = this.itemSelectListener
                    if (listenerItemSelect == null) {
                        listenerItemSelect = ItemSelectListener()
                        this.itemSelectListener = listenerItemSelect
                    }
                    listenerItemSelect.viewModel = model
                    itemsView = model.itemsView
                } else {
                    itemsView = null
                }
                // Slot 1 registration sends later LiveData updates to onFieldChange as bit 0x2;
                // null unregisters the previous LiveData when the view model goes away.
                updateLiveDataRegistration(1, itemsView)
                items = itemsView?.value as List<ListItem>?
                val empty = items?.isEmpty() ?: false
                if (itemsDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (empty) 163840L else 81920L)
                }
                // an empty list shows the placeholder and hides the item fields
                emptyVisibility = if (empty) View.VISIBLE else View.GONE
                // A null value, as with no view model, counts as non-empty: the content views show
                // and the placeholder is hidden.
                contentVisibility = if (empty) View.GONE else View.VISIBLE
            }

            // With a null model both listener locals stay null, so the writes below clear both
            // buttons' click handlers.
            if ((dirtyFlags and 0x204L) != 0L && model != null) {
                listenerJaldaTor = this.jaldaTorListener
                if (listenerJaldaTor == null) {
                    listenerJaldaTor = JaldaTorClickListener()
                    this.jaldaTorListener = listenerJaldaTor
                }
                listenerJaldaTor.viewModel = model
                listenerAddBox = this.addBoxListener
                if (listenerAddBox == null) {
                    listenerAddBox = AddBoxClickListener()
                    this.addBoxListener = listenerAddBox
                }
                listenerAddBox.viewModel = model
            }

            if ((dirtyFlags and 0x3f5L) != 0L) {
                val progressState = model?.progressState
                // Slot 0 registration routes the progress state's notifications into
                // markFieldDirty.
                updateRegistration(0, progressState)

                // 0x245 adds property bit 0x40 to the shared bits; secondaryButton shows only when
                // collapsed is true, and a missing progress state hides it. primaryButton follows
                // selected the same way under 0x285, and the progress bar follows expanded under
                // 0x305.
                val secondaryDirty = dirtyFlags and 0x245L
                if (secondaryDirty != 0L) {
                    val visible = progressState?.collapsed ?: false
                    if (secondaryDirty != 0L) {
                        dirtyFlags = dirtyFlags or (if (visible) 524288L else 262144L)
                    }
                    secondaryButtonVisibility = if (!visible) View.GONE else View.VISIBLE
                }

                val primaryDirty = dirtyFlags and 0x285L
                if (primaryDirty != 0L) {
                    val visible = progressState?.selected ?: false
                    if (primaryDirty != 0L) {
                        dirtyFlags = dirtyFlags or (if (visible) 2048L else 1024L)
                    }
                    primaryButtonVisibility = if (!visible) View.GONE else View.VISIBLE
                }

                // Both texts stay null without a progress state, so the views are then cleared.
                if ((dirtyFlags and 0x225L) != 0L && progressState != null) {
                    textSubtitle = progressState.subtitle
                }

                val progressDirty = dirtyFlags and 0x305L
                if (progressDirty != 0L) {
                    val visible = progressState?.expanded ?: false
                    if (progressDirty != 0L) {
                        dirtyFlags = dirtyFlags or (if (visible) 8192L else 4096L)
                    }
                    progressVisibility = if (visible) View.VISIBLE else View.GONE
                }

                // Worked case: a pass with only 0x10 set matches 0x3f7, 0x3f5 and 0x215 but no
                // other mask, so it re-reads title and writes only subtitleView.
                if ((dirtyFlags and 0x215L) != 0L && progressState != null) {
                    textTitle = progressState.title
                }
            }
        }

        if ((dirtyFlags and 0x204L) != 0L) {
            primaryButton.setOnClickListener(listenerJaldaTor)
            secondaryButton.setOnClickListener(listenerAddBox)
        }
        if ((dirtyFlags and 0x285L) != 0L) {
            primaryButton.visibility = primaryButtonVisibility
        }
        if ((dirtyFlags and 0x245L) != 0L) {
            secondaryButton.visibility = secondaryButtonVisibility
        }
        if ((dirtyFlags and 0x206L) != 0L) {
            rootLayout.visibility = emptyVisibility
            // Items get only the long-press listener; no click listener is passed.
            BindingAdapters.bindRecyclerItems(recyclerView, items, null, listenerItemSelect, false, false, null, null)
            titleView.visibility = contentVisibility
            subtitleView.visibility = contentVisibility
            messageView.visibility = contentVisibility
            footerView.visibility = contentVisibility
        }
        if ((dirtyFlags and 0x305L) != 0L) {
            progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x215L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, textTitle)
        }
        // Watchers are attached only on a full-refresh pass and stay on the views afterwards.
        if ((dirtyFlags and 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(subtitleView, null, null, null, nameWatcher)
            TextViewBindingAdapter.setTextWatcher(footerView, null, null, null, countWatcher)
        }
        if ((dirtyFlags and 0x225L) != 0L) {
            TextViewBindingAdapter.setText(footerView, textSubtitle)
        }
    }
}
