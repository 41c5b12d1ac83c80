/*
 * Binds another organization list layout to a SelectOrganizationViewModel using dirty bits. Its
 * bit layout is different from the other FragmentOrganizationsBinding subclass and is listed in
 * the trailing flag-mapping comment. onFieldChange and setViewModel OR bits into mDirtyFlags under
 * the lock and request a rebind. executeBindings swaps the bits out, re-reads and re-registers the
 * LiveData and state it needs, and then updates only the views whose masks intersect those bits.
 * Click listeners are kept in fields, created on first use and pointed at the current view model
 * on each pass.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback as ItemClickListenerInterface
import app.base.ListItem
import app.format.BindingAdapters
import app.selectorg.nav.ObservableState
import app.selectorg.nav.OrganizationItemModel
import app.selectorg.nav.SelectOrganizationViewModel
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Slots 1 to 5 feed the base fields in this order and slot 0 is the root ConstraintLayout cleared
 * in init, so any change to the layout's mapping must be reflected here.
 */
class FragmentOrganizationsBindingSw720dpImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any>
) : FragmentOrganizationsBinding(bindingComponent, root, os.get(5) as FloatingActionButton,
        os.get(1) as ImageView,
        os.get(4) as ProgressBar,
        os.get(2) as SearchView,
        os.get(3) as RecyclerView) {
    /**
     * Cached listeners: executeBindings creates each one when first needed and afterwards only
     * updates its value field.
     */
    @JvmField
    var mPrevListener: BackClickListener? = null
    @JvmField
    var mNextListener: ForwardClickListener? = null
    @JvmField
    var mItemListener: ItemClickListener? = null
    /**
     * -1 marks everything as pending until invalidateAll in init replaces it with 0x80.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Maps the views into a seven-slot array, finding the ID-only views through sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    init {
        val _rootView = os.get(6) as ConstraintLayout
        this.fabButton.setTag(null)
        this.emptyImage.setTag(null)
        (os.get(0) as ConstraintLayout).setTag(null)
        this.loadingProgress.setTag(null)
        this.searchView.setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask executeBindings tests (0x89, 0x88, 0x8a, 0xfc, 0x9c,
            // 0xcc, 0xac), so one pass rewrites every view.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 617 is the binding id of the viewModel variable
        if (617 == variableId) {
            // Going through setViewModel, rather than assigning the field directly, is what sets
            // the dirty bit and schedules the rebind.
            setViewModel(variable as SelectOrganizationViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: SelectOrganizationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x8 is also part of every mask, so a new or null view model refreshes every view and
            // every registration.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        // localFieldId is the slot number passed at registration: 0 and 1 hold LiveData and 2
        // holds the ObservableState, and the casts throw if a different type arrives in a slot.
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>
                return onItemsChanged(fieldId)
            }
            1 -> {
                `object` as LiveData<*>
                return onDisplayedItemsChanged(fieldId)
            }
            2 -> {
                `object` as ObservableState
                when (fieldId) {
                    // Field id 0 means the whole state object changed; it sets 0x4, which all
                    // three state masks (0x9c, 0xcc, 0xac) contain.
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x4L
                        }
                    }
                    // state.dirty
                    249 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x10L
                        }
                    }
                    // state.loading
                    398 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x20L
                        }
                    }
                    // state.spanCount
                    13 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x40L
                        }
                    }
                    else -> return false
                }
                // Reached only for the four handled field ids, so returning true tells the
                // framework a rebind is needed; unknown ids leave the flags alone and return
                // false.
                return true
            }
        }
        return false
    }

    /**
     * Field id 0 on the slot-0 LiveData sets 0x1, which only the search mask 0x89 picks up.
     */
    fun onItemsChanged(fieldId: Int): Boolean {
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
     * Bit 0x2 is picked up only by 0x8a, so a list change rebinds the recycler and nothing else.
     */
    fun onDisplayedItemsChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Bits are swapped out atomically; anything set after the lock is released waits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemsGetValue: List<*>? = null
        var androidVisibleItems5IntViewGONEAndroidVISIBLE = 0
        var statusLoadingInt8IntViewGONEIntViewVISIBLE = 0
        var statusDirty = false
        var viewModel: SelectOrganizationViewModel? = null
        var itemsValue: LiveData<*>? = null
        var displayedItemsValue: LiveData<*>? = null
        var viewModelState: ObservableState? = null
        var statusLoading = false
        var statusSpanCount = 0
        var androidVisibleAnIntViewGONEIntViewVISIBLE = 0
        var viewModelItems: List<OrganizationItemModel>? = null
        var viewModelEmptyListener: BackClickListener? = null
        var viewModelOpenListener: ForwardClickListener? = null
        var viewModelCancelListener: ItemClickListener? = null
        var androidVisibleItems5: Boolean
        // The locals start as null, 0 or false, so when no bit in 0xff is set every later check
        // fails and no view changes.
        if (dirtyFlags and 0xffL != 0L) {
            viewModel = this.viewModel
            if (dirtyFlags and 0x89L != 0L) {
                itemsValue = viewModel?.items
                // Registering on each pass follows whichever items LiveData the current view model
                // returns, including null when there is none.
                updateLiveDataRegistration(0, itemsValue)
                if (itemsValue != null) {
                    itemsGetValue = itemsValue.value as List<*>?
                }
                // search is only shown once there are at least five items
                androidVisibleItems5 = itemsGetValue != null && itemsGetValue.size >= 5
                if (dirtyFlags and 0x89L != 0L) {
                    if (androidVisibleItems5) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                // For example, 4 organizations give View.GONE for the search field and 5 give
                // View.VISIBLE.
                androidVisibleItems5IntViewGONEAndroidVISIBLE = if (androidVisibleItems5) View.VISIBLE else View.GONE
            }
            // With no view model both listeners stay null, and the writes under 0x88 then clear
            // the click listeners on the fab and the empty image.
            if (dirtyFlags and 0x88L != 0L && viewModel != null) {
                viewModelEmptyListener = this.mPrevListener
                if (this.mPrevListener == null) {
                    viewModelEmptyListener = BackClickListener()
                    mPrevListener  = viewModelEmptyListener
                }
                viewModelEmptyListener?.value = viewModel
                viewModelOpenListener = this.mNextListener
                if (this.mNextListener == null) {
                    viewModelOpenListener = ForwardClickListener()
                    mNextListener  = viewModelOpenListener
                }
                viewModelOpenListener?.value = viewModel
            }
            if (dirtyFlags and 0x8aL != 0L) {
                if (viewModel != null) {
                    // Slot 1 also observes viewModel.items; its value, cast unchecked to a list of
                    // OrganizationItemModel, is what the recycler receives.
                    displayedItemsValue = viewModel.items
                    viewModelCancelListener = this.mItemListener
                    if (this.mItemListener == null) {
                        viewModelCancelListener = ItemClickListener()
                        mItemListener  = viewModelCancelListener
                    }
                    viewModelCancelListener?.value = viewModel
                }
                updateLiveDataRegistration(1, displayedItemsValue)
                if (displayedItemsValue != null) {
                    @Suppress("UNCHECKED_CAST")
                    viewModelItems = displayedItemsValue.value as List<OrganizationItemModel>?
                }
            }
            if (dirtyFlags and 0xfcL != 0L) {
                viewModelState = viewModel?.getState()
                // Slot 2 tracks the state object, so its field notifications arrive in
                // onFieldChange; a null state leaves nothing observed in that slot.
                updateRegistration(2, viewModelState)
                if (dirtyFlags and 0x9cL != 0L) {
                    // A missing state reads as not dirty, which hides the empty image; it shows
                    // only while state.dirty is true.
                    statusDirty = viewModelState?.dirty ?: false
                    if (dirtyFlags and 0x9cL != 0L) {
                        if (statusDirty) {
                            dirtyFlags = dirtyFlags or 0x800L
                        } else {
                            dirtyFlags = dirtyFlags or 0x400L
                        }
                    }
                    androidVisibleAnIntViewGONEIntViewVISIBLE = if (statusDirty) View.VISIBLE else View.GONE
                }
                if (dirtyFlags and 0xccL != 0L && viewModelState != null) {
                    statusSpanCount = viewModelState.spanCount
                }
                if (dirtyFlags and 0xacL != 0L) {
                    // Example: a change to state.loading sets 0x20, which matches 0xfc and 0xac
                    // but not 0x9c or 0xcc, so only loading is re-read and only the progress bar
                    // is updated.
                    statusLoading = viewModelState?.loading ?: false
                    if (dirtyFlags and 0xacL != 0L) {
                        if (statusLoading) {
                            dirtyFlags = dirtyFlags or 0x2000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x1000L
                        }
                    }
                    statusLoadingInt8IntViewGONEIntViewVISIBLE = if (statusLoading) View.VISIBLE else View.GONE
                }
            }
        }
        // Listeners are rewritten only when the view model changed or everything was invalidated,
        // because 0x88 holds just those two bits.
        if (dirtyFlags and 0x88L != 0L) {
            this.fabButton.setOnClickListener(viewModelOpenListener)
            this.emptyImage.setOnClickListener(viewModelEmptyListener)
        }
        if (dirtyFlags and 0xccL != 0L) {
            (this.fabButton as View).setVisibility(statusSpanCount)
        }
        if (dirtyFlags and 0x9cL != 0L) {
            this.emptyImage.setVisibility(androidVisibleAnIntViewGONEIntViewVISIBLE)
        }
        if (dirtyFlags and 0xacL != 0L) {
            (this.loadingProgress as View).setVisibility(statusLoadingInt8IntViewGONEIntViewVISIBLE)
        }
        if (dirtyFlags and 0x89L != 0L) {
            (this.searchView as View).setVisibility(androidVisibleItems5IntViewGONEAndroidVISIBLE)
        }
        if (dirtyFlags and 0x8aL != 0L) {
            // Without a view model both the list and the callback are null when handed to the
            // adapter helper.
            BindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItems, viewModelCancelListener, null, false, false, null, null)
        }
    }
    // Listener Stub Implementations
    // callback impls
    class BackClickListener : View.OnClickListener {
        @JvmField
        var value: SelectOrganizationViewModel? = null

        override fun onClick(view: View) {
            // The !! throws NullPointerException if a click arrives while value is still null.
            this.value!!.onCloseClick(view)
        }
    }
    class ForwardClickListener : View.OnClickListener {
        @JvmField
        var value: SelectOrganizationViewModel? = null

        override fun onClick(view: View) {
            this.value!!.onAddClick(view)
        }
    }
    class ItemClickListener : ItemClickListenerInterface {
        @JvmField
        var value: SelectOrganizationViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {
            // Items are cast to OrganizationItemModel, so any other ListItem type throws
            // ClassCastException.
            this.value!!.enter(item as OrganizationItemModel)
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            // Gives the title view's ID slot 6 in the array that mapBindings fills.
            val includes1 = SparseIntArray()
            includes1.put(R.id.title, 6)
            sViewsWithIds = includes1
        }
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.items
    flag 1 (0x2L): viewModel.displayedItems
    flag 2 (0x4L): viewModel.state
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): state.dirty
    flag 5 (0x20L): state.loading
    flag 6 (0x40L): state.spanCount
    flag 7 (0x80L): invalidate all
    flag 8 (0x100L): items.size() >= 5 is false
    flag 9 (0x200L): items.size() >= 5 is true
    flag 10 (0x400L): state.dirty is false
    flag 11 (0x800L): state.dirty is true
    flag 12 (0x1000L): state.loading is false
    flag 13 (0x2000L): state.loading is true
flag mapping end*/
