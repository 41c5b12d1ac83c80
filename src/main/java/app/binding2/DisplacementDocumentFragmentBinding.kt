/*
 * Binds the displacement document screen to a DisplacementDocumentViewModel. The item list
 * LiveData fills the RecyclerView and switches between an empty state and the list. The summary
 * observable drives button visibility, the progress bar and two editable texts, and the button
 * handlers launch accept or send coroutines. setDocument, invalidateAll and the two observed
 * sources (slot 0 for the summary, slot 1 for the item list) set bits in mDirtyFlags;
 * executeBindings takes and clears them, recomputes only the values whose masks are hit and
 * touches only the matching views. Two InverseBindingListeners write edits in two text views back
 * into the summary.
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
import app.base.Event
import app.base.ListItem as ItemClickItem
import app.base.ItemLongClickCallback
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.model.DisplacementItemModel
import app.displacement2.acceptDocumentCoroutine
import app.displacement2.DisplacementDocumentObservable
import app.displacement2.sendDocument
import app.format.BindingAdapters
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

/**
 * Casts entries of the array built by mapBindings to the views the base class expects. Index 0 is
 * the root ConstraintLayout, which init handles.
 */
class DisplacementDocumentFragmentBinding private constructor(
    _bindingComponent: DataBindingComponent?, _root: View,
    _os: Array<Any?>
) : DisplacementDocumentBinding(
    _root, _os[15] as View, _os[7] as Button, _os[6] as Button, _os[8] as ProgressBar,
    _os[2] as TextView, _os[3] as TextView, _os[4] as TextView, _os[5] as TextView,
    _os[9] as ConstraintLayout, _os[1] as RecyclerView, _os[18] as FloatingActionButton,
    _os[17] as FloatingActionButton, _os[16] as FloatingActionsMenu, _bindingComponent
) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds)
    )

    /**
     * Bit meanings, traced from markDirty, onFieldChange, setDocument and invalidateAll: 1 whole
     * summary, 2 item list value, 4 new document, 16 title (field 439), 32 subtitle (field 583),
     * 64 hidden (field 531), 128 selected (field 2), 256 showProgress (field 398), 512 full
     * rebind.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Each handler is created on first need and reused; later passes only replace its viewModel.
     */
    @JvmField
    var itemClickHandler: ItemClickHandler? = null
    @JvmField
    var submitHandler: SubmitClickHandler? = null
    @JvmField
    var cancelHandler: CancelClickHandler? = null

    /**
     * Clears the tags on the bound views and links the root to this binding. invalidateAll then
     * queues the first full pass.
     */
    init {
        _os[0].let { (it as ConstraintLayout).setTag(null) }
        leftButton.setTag(null)
        rightButton.setTag(null)
        rootLayout.setTag(null)
        progressBar.setTag(null)
        recyclerView.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        totalText.setTag(null)
        summaryText.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }

    /**
     * Reads subtitleText and stores it in summary.title. It then notifies field 439, which comes
     * back through markDirty as bit 16 and rebinds subtitleText. Nothing happens when the document
     * or its summary is null.
     */
    @JvmField
    val titleChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(subtitleText)
            document.let {
                it?.summary.let {
                    if (it != null) {
                        it.title = textValue
                        it.notifyPropertyChanged(439)
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern for summaryText: the text goes into summary.subtitle, and field 583
     * is notified, which maps to bit 32.
     */
    @JvmField
    val noteChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(summaryText)
            document.let {
                it?.summary.let {
                    if (it != null) {
                        it.subtitle = textValue
                        it.notifyPropertyChanged(583)
                    }
                }
            }
        }
    }


    override fun setDocument(Document: DisplacementDocumentViewModel?) {
        this.document = Document
        synchronized(this) {
            // Bit 4 lies in every mask except the watcher-only 0x200. A new document therefore
            // refreshes every value but does not reattach the text watchers.
            mDirtyFlags = mDirtyFlags or 4L

        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Maps a summary property id to its bit. Field 0, a whole-object change, sets bit 1, which
     * every summary mask includes. Any unknown id returns false, and the change is ignored.
     */
    fun markDirty(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            439 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16L
                }
                return true
            }
            583 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32L
                }
                return true
            }
            531 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64L
                }
                return true
            }
            2 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128L
                }
                return true
            }
            398 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 256L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val document = this.document
        var viewModelItemList: List<ItemClickItem>? = null
        var itemListener: ItemClickHandler? = null
        var submitListener: SubmitClickHandler? = null
        var cancelListener: CancelClickHandler? = null
        var documentSummaryTitle: String? = null
        var documentSummarySubtitle: String? = null
        var emptyVisibility = 0
        var listVisibility = 0
        var submitVisibility = 0
        var sendVisibility = 0
        var progressVisibility = 0

        // 0x3f7 covers every bit named on mDirtyFlags. progressVisibility starts as GONE here and
        // becomes VISIBLE only through showProgress.
        if ((dirtyFlags and 0x3f7L) != 0L) {
            progressVisibility = View.GONE
            // The list is re-read for bit 2, 4 or 512. Registering slot 1 moves observation to the
            // current document's LiveData, so later list changes return as bit 2 through
            // onFieldChange.
            val itemListFlags = dirtyFlags and 0x206L
            if (itemListFlags != 0L) {
                val itemList: LiveData<*>?
                if (document != null) {
                    var handler = this.itemClickHandler
                    if (handler == null) {
                        handler = ItemClickHandler()
                        this.itemClickHandler = handler
                    }
                    handler.viewModel = document
                    itemListener = handler
                    itemList = document.itemList
                } else {
                    itemList = null
                }
                updateLiveDataRegistration(1, itemList)
                viewModelItemList = itemList?.value as List<ItemClickItem>?
                val itemListIsEmpty = viewModelItemList?.isEmpty() ?: false
                if (itemListFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (itemListIsEmpty) 0x28000L else 0x14000L
                }
                emptyVisibility = if (itemListIsEmpty) View.VISIBLE else View.GONE
                listVisibility = if (itemListIsEmpty) View.GONE else View.VISIBLE
            }

            // Handlers are rebound only for a new document or a full rebind. With a null document
            // the listeners stay null and are cleared from both buttons.
            if ((dirtyFlags and 0x204L) != 0L && document != null) {
                var submit = this.submitHandler
                if (submit == null) {
                    submit = SubmitClickHandler()
                    this.submitHandler = submit
                }
                submit.viewModel = document
                submitListener = submit
                var cancel = this.cancelHandler
                if (cancel == null) {
                    cancel = CancelClickHandler()
                    this.cancelHandler = cancel
                }
                cancel.viewModel = document
                cancelListener = cancel
            }

            if ((dirtyFlags and 0x3f5L) != 0L) {
                val documentSummary: DisplacementDocumentObservable? = document?.summary
                // Slot 0 moves observation to the current summary, so its property changes come
                // back through markDirty.
                updateRegistration(0, documentSummary)

                val hiddenFlags = dirtyFlags and 0x245L
                if (hiddenFlags != 0L) {
                    val documentSummaryHidden = documentSummary?.hidden ?: false
                    if (hiddenFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (documentSummaryHidden) 0x80000L else 0x40000L
                    }
                    // rightButton is shown only while hidden is true. A null summary counts as
                    // false, which gives GONE.
                    sendVisibility = if (!documentSummaryHidden) View.GONE else View.VISIBLE
                }

                val selectedFlags = dirtyFlags and 0x285L
                if (selectedFlags != 0L) {
                    val documentSummarySelected = documentSummary?.selected ?: false
                    if (selectedFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (documentSummarySelected) 0x800L else 0x400L
                    }
                    // leftButton is shown only while selected is true, and a null summary hides
                    // it.
                    submitVisibility = if (!documentSummarySelected) View.GONE else View.VISIBLE
                }

                if ((dirtyFlags and 0x225L) != 0L && documentSummary != null) {
                    documentSummarySubtitle = documentSummary.subtitle
                }

                val progressFlags = dirtyFlags and 0x305L
                if (progressFlags != 0L) {
                    val documentSummaryShowProgress = documentSummary?.showProgress ?: false
                    if (progressFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (documentSummaryShowProgress) 0x2000L else 0x1000L
                    }
                    // When showProgress is true the bar becomes VISIBLE. Otherwise it keeps the
                    // GONE set at the top of this block.
                    if (documentSummaryShowProgress) {
                        progressVisibility = View.VISIBLE
                    }
                } else {
                    progressVisibility = 0
                }

                if ((dirtyFlags and 0x215L) != 0L && documentSummary != null) {
                    documentSummaryTitle = documentSummary.title
                }
            } else {
                progressVisibility = 0
            }
        }
        // Each view update repeats the mask of the values it uses. For example, a change to field
        // 583 alone (bit 32) reaches only the summaryText setText at the end.
        if ((0x245L and dirtyFlags) != 0L) {
            rightButton.setVisibility(sendVisibility)
        }

        if ((0x204L and dirtyFlags) != 0L) {
            // leftButton gets the accept handler, and rightButton gets the send handler.
            leftButton.setOnClickListener(submitListener)
            rightButton.setOnClickListener(cancelListener)
        }

        if ((0x285L and dirtyFlags) != 0L) {
            leftButton.setVisibility(submitVisibility)
        }
        if ((0x206L and dirtyFlags) != 0L) {
            // rootLayout takes the empty-state visibility, while the four text views take the list
            // visibility. Both values are computed under the same mask, so exactly one group is
            // visible.
            rootLayout.setVisibility(emptyVisibility)
            BindingAdapters.bindRecyclerItems(
                recyclerView, viewModelItemList, null, itemListener, false,
                false, null, null
            )
            titleText.setVisibility(listVisibility)
            subtitleText.setVisibility(listVisibility)
            totalText.setVisibility(listVisibility)
            summaryText.setVisibility(listVisibility)
        }
        if ((0x305L and dirtyFlags) != 0L) {
            progressBar.setVisibility(progressVisibility)
        }
        if ((0x215L and dirtyFlags) != 0L) {
            // subtitleText shows summary.title, which matches titleChangeListener writing it back.
            TextViewBindingAdapter.setText(subtitleText, documentSummaryTitle)
        }
        // Two-way binding watchers are attached only on a full rebind
        if ((0x200L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                subtitleText, null, null, null,
                titleChangeListener
            )
            TextViewBindingAdapter.setTextWatcher(
                summaryText, null, null, null,
                noteChangeListener
            )
        }
        if ((dirtyFlags and 0x225L) != 0L) {
            TextViewBindingAdapter.setText(summaryText, documentSummarySubtitle)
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
            // Assigns bit 512 alone. Every mask in executeBindings includes it, so one pass
            // refreshes everything and attaches the text watchers.
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the summary observable, forwarded to markDirty by property id. Slot 1 is the
        // item list LiveData, whose changes arrive with field id 0 and set bit 2.
        when (localFieldId) {
            0 -> {
                `object` as DisplacementDocumentObservable?
                return markDirty(fieldId)
            }
            1 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        when (variableId) {
            // Only ids 617 and 605 return true.
            617 -> {
                setDocument(variableValue as DisplacementDocumentViewModel?)
            }
            605 -> {
                variableValue as AppSettings?
            }
            else -> return false
        }
        return true
    }

    /**
     * Holds views with ids but no expressions. mapBindings stores each one at its index, which the
     * private constructor reads; for example, index 16 becomes the FloatingActionsMenu.
     */
    companion object {

        // View ids without binding expressions, mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.focus_thief, 10)
            put(R.id.editItemScrollView, 11)
            put(R.id.imageView, 12)
            put(R.id.textTitleEmpty, 13)
            put(R.id.textSubtitleEmpty, 14)
            put(R.id.view_fab_shadow, 15)
            put(R.id.fab_menu, 16)
            put(R.id.fab_scan_items, 17)
            put(R.id.fab_add_items, 18)
        }

    }
    // listeners
    class ItemClickHandler : ItemLongClickCallback {
        @JvmField
        var viewModel: DisplacementDocumentViewModel? = null

        override fun onItemLongClick(view: View?, item: ItemClickItem?) {
            val viewModel = this.viewModel
            item as DisplacementItemModel?


            val documentEntity = viewModel?.displacementDocument!!

            // Posts the item's entity only while the document is not sent. Throws if the view
            // model or its displacementDocument is null, or if the item is null on an unsent
            // document.
            if (!documentEntity.isSent) {
                viewModel.apply {
                    selectedItemEvents.postValue(Event(item!!.displacementItemEntity))
                }
            }


        }
    }

    class SubmitClickHandler : View.OnClickListener {
        @JvmField
        var viewModel: DisplacementDocumentViewModel? = null

        override fun onClick(view: View?) {
            val viewModel = this.viewModel!!

            // Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the
            // view model is cleared. Throws if no document was bound.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.acceptDocumentCoroutine() }
        }
    }

    class CancelClickHandler : View.OnClickListener {
        @JvmField
        var viewModel: DisplacementDocumentViewModel? = null

        override fun onClick(view: View?) {
            // Same lifetime as the submit handler, but this launches sendDocument.
            val viewModel = this.viewModel!!

            // Runs on the IO dispatcher within viewModelScope, like the submit handler.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.sendDocument() }
        }
    }
}
