/*
 * Binds an inventory list screen to an InventoriesViewModel. A progress bar follows
 * loadingState.enabled, a swipe-refresh indicator follows loading, and a RecyclerView and an
 * empty-state layout follow the inventoryItemsView LiveData. Watched objects sit in three slots: 0
 * for loadingState, 1 for loading and 2 for the LiveData. Their changes and setState only set bits
 * in mDirtyFlags; executeBindings takes and clears the bits, then updates the views whose masks
 * match. Two reusable listeners pass item clicks and long clicks back into the view model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.getbase.floatingactionbutton.FloatingActionButton
import app.base.Event
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.coroutines.CoroutineDispatchers
import app.coroutines.CoroutineLauncher
import app.format.BindingAdapters
import app.inventories.InventoriesViewModel
import app.inventories.InventoryItemModel
import app.inventories.selectInventoryCoroutine
import kotlinx.coroutines.launch

/**
 * Slot 0 is the root, 1 the refresh layout, 2 the RecyclerView, 3 the content layout, 4 the
 * progress bar and 6 the add button.
 */
class FragmentInventoriesBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentInventoriesBinding(
    component,
    view,
    bindings[6] as FloatingActionButton,
    bindings[3] as ConstraintLayout,
    bindings[4] as ProgressBar,
    bindings[1] as SwipeRefreshLayout
) {

    /**
     * Ten slots, 0 to 9; slots 5 to 9 are found by id through sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(view, component, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds))

    override fun setState(state: InventoriesViewModel?) {
        this.state = state
        // Bit 0x8 lies in all three masks that executeBindings uses, so a new view model rereads
        // the loading state, the list and the refresh flag.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Created on the first bind with a non-null view model and reused; each rebind points them at
     * the current view model before they are handed to the adapter.
     */
    var dateListener: DocumentClickListener? = null
    var saveListener: DocumentActionListener? = null
    // each bit marks a group of binding expressions that must be re-evaluated
    var mDirtyFlags: Long = -0x1L
    val documentList: RecyclerView

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLoadingState(fieldId)
            1 -> return onChangeRefreshing(fieldId)
            // Slot 2 is the list LiveData. Only its fieldId 0 counts; it sets bit 0x4, which lies
            // only in the list and empty-state mask 0x2c.
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * fieldId 0 means the whole loadingState changed (0x1), and 203 is the one field on it that
     * this binding follows (0x10). Both bits lie only in mask 0x39, so only the progress bar is
     * refreshed.
     */
    fun onChangeLoadingState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            203 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            else -> return false
        }
        return true
    }

    /**
     * Any change to the loading object sets 0x2, which only mask 0x2a contains, so only the
     * refresh indicator is updated.
     */
    fun onChangeRefreshing(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // localize variables for thread safety
        val state = this.state
        var viewModelInventoryItemsViewValueIsEmpty = false
        var viewModelLoadingStateEnabled = false
        var viewModelLoading = false
        var viewModelInventoryItemsViewValue: List<InventoryItemModel>? = null
        var documentClickListener: DocumentClickListener? = null
        var documentActionListener: DocumentActionListener? = null
        // Mask 0x3f covers all six input bits. The inner masks choose which reads to redo, and the
        // same masks further down choose which views to write.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x39L != 0L) {
                val loadingState = state?.loadingState
                updateRegistration(0, loadingState)
                // A null view model or a null loadingState counts as not enabled, which hides the
                // progress bar.
                viewModelLoadingStateEnabled = loadingState?.enabled ?: false
                if (viewModelLoadingStateEnabled) {
                    dirtyFlags = dirtyFlags or 128L
                } else {
                    dirtyFlags = dirtyFlags or 64L
                }
            }
            if (dirtyFlags and 0x2cL != 0L) {
                var inventoryItemsView: LiveData<*>? = null
                // With a null view model, the listeners and the list stay null. The adapter call
                // below then gets no items and no callbacks, and updateLiveDataRegistration drops
                // the watch on slot 2.
                if (state != null) {
                    documentClickListener = if (dateListener == null) (DocumentClickListener().also {
                        dateListener = it
                    }) else dateListener
                    documentClickListener!!.viewModel = state
                    inventoryItemsView = state.inventoryItemsView
                    documentActionListener = if (saveListener == null) (DocumentActionListener().also {
                        saveListener = it
                    }) else saveListener
                    documentActionListener!!.viewModel = state
                }
                updateLiveDataRegistration(2, inventoryItemsView)
                @Suppress("UNCHECKED_CAST")
                viewModelInventoryItemsViewValue = inventoryItemsView?.value as List<InventoryItemModel>?
                viewModelInventoryItemsViewValueIsEmpty = viewModelInventoryItemsViewValue?.isEmpty() ?: false
                if (viewModelInventoryItemsViewValueIsEmpty) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            if (dirtyFlags and 0x2aL != 0L) {
                val loading = state?.loading
                updateRegistration(1, loading)
                // A null view model or a null loading object is read as not refreshing.
                viewModelLoading = loading?.get() ?: false
            }
        }
        if (dirtyFlags and 0x2cL != 0L) {
            contentLayout.visibility = if (viewModelInventoryItemsViewValueIsEmpty) View.VISIBLE else View.GONE
            BindingAdapters.bindRecyclerItems(
                documentList,
                viewModelInventoryItemsViewValue,
                documentActionListener,
                documentClickListener,
                false,
                false,
                null,
                null
            )
        }
        if (dirtyFlags and 0x39L != 0L) {
            val visibility = if (viewModelLoadingStateEnabled) View.VISIBLE else View.GONE
            progressBar.visibility = visibility
        }
        if (dirtyFlags and 0x2aL != 0L) {
            refreshLayout.isRefreshing = viewModelLoading
        }
    }

    /**
     * True whenever any bit is pending, including the initial -1 before invalidateAll runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * 0x20 lies in all three masks, so the next executeBindings redoes every read and view write;
     * it replaces pending bits rather than adding to them.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var consumed = true
        // 617 is the state variable id, the same one setState passes to notifyPropertyChanged;
        // other ids return false.
        if (617 == variableId) {
            setState(variable as InventoriesViewModel?)
        } else {
            consumed = false
        }
        return consumed
    }

    /**
     * Handles long presses on list items; each item must be an InventoryItemModel, or the cast
     * throws.
     */
    class DocumentClickListener: ItemLongClickCallback {
        lateinit var viewModel: InventoriesViewModel

        override fun onItemLongClick(view: View, `item`: ListItem) {
            val item = item as InventoryItemModel
            val document: InventoryDocumentEntity = item.inventoryDocument
            val visibility: Boolean = document.isSent
            // Documents already sent are ignored. An unsent one is wrapped in an Event and posted
            // to openInventory, which postValue allows from any thread.
            if (!visibility) {
                val viewModel = viewModel
                val observer = viewModel.openInventory
                val event = Event(document)
                observer.postValue(event)
            }
        }
    }

    class DocumentActionListener: ItemClickCallback {
        lateinit var viewModel: InventoriesViewModel

        override fun onItemClick(view: View, `item`: ListItem) {
            // Runs selectInventoryCoroutine on the background dispatcher inside viewModelScope, so
            // the work is cancelled when the view model is cleared, and the click handler returns
            // at once.
            viewModel.viewModelScope.launch(CoroutineDispatchers.background) { selectInventoryCoroutine(viewModel, item, view) }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slots 5 to 9 are located by id; of these, only slot 6 is passed on, as the add
            // button.
            sViewsWithIds.put(R.id.view_fab_shadow, 5)
            sViewsWithIds.put(R.id.addButton, 6)
            sViewsWithIds.put(R.id.imageView, 7)
            sViewsWithIds.put(R.id.textTitleEmpty, 8)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 9)
        }
    }

    /**
     * Runs after the property initializers above it, so invalidateAll replaces the initial -1 with
     * 0x20, and the first executeBindings fills every view.
     */
    init {
        contentLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        documentList = bindings[2] as RecyclerView
        documentList.tag = null
        progressBar.tag = null
        refreshLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
