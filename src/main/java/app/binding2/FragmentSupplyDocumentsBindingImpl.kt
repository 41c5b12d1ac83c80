/*
 * Binds the supply documents list layout to a SupplyDocumentsViewModel. setVariable and the
 * observer callbacks set bits in mDirtyFlags. executeBindings copies and clears them under the
 * lock and re-reads the visible items LiveData and the loading flag only when their masks call for
 * it. It then writes the empty-state container, the list and the refresh spinner. Item click and
 * long-click listeners are created once, kept in fields and pointed at the current view model on
 * each pass.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.Event
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.supply.select
import app.supply.SupplyDocumentsViewModel
import app.supply.SupplyItemModel
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Slot 3 is the container, slot 1 the refresh layout and slot 5 the floating button placed by the
 * addButton entry of sViewsWithIds; slot 2, the list, is read in init.
 */
class FragmentSupplyDocumentsBindingImpl private constructor(`_bindingComponent`: DataBindingComponent?, `root`: View,
        `bindings`: Array<Any?>) : FragmentSupplyDocumentsBinding(`root`
        , `bindings`[3] as ConstraintLayout?
        , `bindings`[1] as SwipeRefreshLayout?
        , `bindings`[5] as FloatingActionButton?
        , `_bindingComponent`
) {
    /**
     * mapBindings fills an array of 9 slots, using sViewsWithIds for views found by id.
     */
    constructor(root: View, _bindingComponent: DataBindingComponent?) : this(_bindingComponent, root,
            ViewDataBinding.mapBindings(_bindingComponent, root, 9, null, sViewsWithIds))

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x8 is in both masks of executeBindings, so a full refresh rebuilds the list and the
     * spinner.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the visible items LiveData and slot 1 the loading ObservableBoolean; a change with
     * fieldId 0 sets 0x1 or 0x2 respectively, and other ids are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onVisibleItemsChanged(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onVisibleItemsChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only id 617 is accepted: it stores the model, sets 0x4 and schedules a pass; a value of the
     * wrong type throws from the cast.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            617 -> {
                model = variable as SupplyDocumentsViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(617)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    public override fun executeBindings() {
        var  dirtyFlags: Long  = 0
        var modelVisibleItemsGetValue: List<*>? = null
        var modelVisibleItemsGetValueIsEmptyViewVISIBLEViewGONE = 0
        // Copying and clearing under the lock keeps changes reported during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = model
        var modelLoadingGet1  = false
        var modelVisibleItems: LiveData<*>? = null
        var viewModelLongClickListener: DocumentLongClickListener? = null
        var viewModelClickListener: DocumentItemClickListener? = null
        var viewModelLoading: ObservableBoolean? = null

        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd combines the items change 0x1 with 0x4 and 0x8, so the list is rebuilt for item
            // updates, a new model or a full refresh, but not for loading changes.
            if ((dirtyFlags and 0xdL) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.visibleItems
                        modelVisibleItems = viewModel.visibleItems
                        var clickListener = mItemClickListener
                        if (clickListener == null) {
                            clickListener = DocumentItemClickListener()
                            mItemClickListener = clickListener
                        }
                        clickListener.viewModel = viewModel
                        viewModelClickListener = clickListener
                        var longClickListener = mLongClickListener
                        if (longClickListener == null) {
                            longClickListener = DocumentLongClickListener()
                            mLongClickListener = longClickListener
                        }
                        longClickListener.viewModel = viewModel
                        viewModelLongClickListener = longClickListener
                    }
                // Slot 0 registration makes later LiveData updates call onFieldChange; null
                // unregisters the previous LiveData when the model is cleared.
                updateLiveDataRegistration(0, modelVisibleItems)

                if (modelVisibleItems != null) {
                    // read viewModel.visibleItems.getValue()
                    modelVisibleItemsGetValue = modelVisibleItems.value as List<*>?
                }

                // A null list counts as non-empty, so the container stays GONE; a model whose
                // visibleItems holds an empty list gives VISIBLE.
                val modelVisibleItemsGetValueIsEmpty = if (modelVisibleItemsGetValue != null) modelVisibleItemsGetValue.isEmpty() else false
                if ((dirtyFlags and 0xdL) != 0L) {
                    if (modelVisibleItemsGetValueIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x20L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }

                // the empty state is shown only for an empty list
                modelVisibleItemsGetValueIsEmptyViewVISIBLEViewGONE = if (modelVisibleItemsGetValueIsEmpty) View.VISIBLE else View.GONE
            }
            // 0xe pairs the loading change 0x2 with 0x4 and 0x8; without a model the spinner is
            // set to not refreshing.
            if ((dirtyFlags and 0xeL) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading
                    }
                updateRegistration(1, viewModelLoading)

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    modelLoadingGet1 = viewModelLoading.get()
                }
            }
        }
        // batch finished
        if ((dirtyFlags and 0xdL) != 0L) {
            this.container.setVisibility(modelVisibleItemsGetValueIsEmptyViewVISIBLEViewGONE)
            // The list gets both the click and long-click listeners; both are null when there is
            // no model.
            BindingAdapters.bindRecyclerItems(this.mboundView1, modelVisibleItemsGetValue as List<ListItem>?, viewModelClickListener, viewModelLongClickListener, false, false, null, null)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.refreshLayout.setRefreshing(modelLoadingGet1)
        }
    }

    /**
     * Cached across passes so each rebind only swaps the viewModel they point to.
     */
    @JvmField
    var mItemClickListener: DocumentItemClickListener? = null
    @JvmField
    var mLongClickListener: DocumentLongClickListener? = null
    // dirty flag
    @JvmField
    var  mDirtyFlags: Long  = -1L
    @JvmField
    val mboundView1: RecyclerView

    /**
     * The property initializers above run first, so the listener fields exist before init, and
     * invalidateAll here replaces the -1 start value with 0x8.
     */
    init {
        this.container.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.mboundView1 = bindings[2] as RecyclerView
        this.mboundView1.setTag(null)
        this.refreshLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.view_fab_shadow, 4)
            sViewsWithIds.put(R.id.addButton, 5)
            sViewsWithIds.put(R.id.imageView, 6)
            sViewsWithIds.put(R.id.textTitleEmpty, 7)
            sViewsWithIds.put(R.id.create_first_document, 8)
        }
    }

    /**
     * Runs select for the clicked item on the IO dispatcher inside the model's scope; viewModel
     * must be set, since it is read with !!.
     */
    class DocumentItemClickListener : ItemClickCallback {
        @JvmField
        var viewModel: SupplyDocumentsViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {
            val viewModel = viewModel!!
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.select(item, view) }
        }
    }

    /**
     * Requires a SupplyItemModel item; for a document not yet sent it posts an Event with the
     * document to documentEvent, and it does nothing for sent documents.
     */
    class DocumentLongClickListener : ItemLongClickCallback {
        @JvmField
        var viewModel: SupplyDocumentsViewModel? = null

        override fun onItemLongClick(view: View, item: ListItem) {
            val viewModel = viewModel!!
            val document = (item as SupplyItemModel).document
            if (!document.isSent) {
                viewModel.documentEvent.postValue(Event(document))
            }
        }
    }
}
