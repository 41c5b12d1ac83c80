/*
 * Binds one organization list layout to a SelectOrganizationViewModel using dirty bits.
 * onFieldChange and setViewModel OR a bit into mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears all bits in one step, re-reads and re-registers
 * only the values those bits cover, and pushes visibilities, click listeners and list items into
 * the views. The three nested listener classes forward clicks to the view model; they are created
 * lazily and reused across passes.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.selectorg.nav.OrganizationItemModel
import app.selectorg.nav.SelectOrganizationViewModel
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Indexes refer to the array mapBindings fills: slot 0 is the root ConstraintLayout and slot 4 the
 * title TextView, both handled in init, and the other slots go to the base fields.
 */
class FragmentOrganizationsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentOrganizationsBinding(
    bindingComponent,
    root,
    bindings[6] as FloatingActionButton,
    bindings[1] as ImageView,
    bindings[5] as ProgressBar,
    bindings[2] as SearchView,
    bindings[3] as RecyclerView
) {
    /**
     * Listeners are cached in fields, so later passes only swap the view model inside them instead
     * of allocating new ones.
     */
    @JvmField
    var firstListener: FirstClickListener? = null

    @JvmField
    var secondListener: SecondClickListener? = null

    @JvmField
    var itemClickHandler: ItemClickHandler? = null

    /**
     * -1 sets every bit, so the binding counts as pending until init replaces it with the
     * invalidate-all bit 0x100.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val titleView: TextView

    /**
     * Has mapBindings fill an eight-slot array, using sViewsWithIds for views found by ID, and
     * then lets the private constructor cast the slots.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    init {
        fabButton.setTag(null)
        emptyImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        titleView = bindings[4] as TextView
        titleView.setTag(null)
        loadingProgress.setTag(null)
        searchView.setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x100 is part of every mask that executeBindings tests, so the next pass rewrites
            // every view; the assignment replaces any finer bits rather than ORing with them.
            mDirtyFlags = 0x100L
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

    public override fun onFieldChange(landmarkId: Int, bindingComponent: Any?, fieldId: Int): Boolean {
        when (landmarkId) {
            // Slot numbers match the registrations in executeBindings: 0 observes
            // viewModel.organizations, 1 observes viewModel.items and 2 observes the state object;
            // any other slot returns false.
            0 -> return onChangeCountLiveData(fieldId)
            1 -> return onChangeItemsLiveData(fieldId)
            2 -> return onChangeState(fieldId)
        }
        return false
    }

    fun onChangeCountLiveData(fieldId: Int): Boolean {
        // Field id 0 means the LiveData value itself changed; bit 0x1 is picked up only by 0x109,
        // the search visibility mask.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeItemsLiveData(fieldId: Int): Boolean {
        // Bit 0x2 falls only inside 0x10a, so a new item list rebinds the recycler and its click
        // handler without touching any visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeState(fieldId: Int): Boolean {
        // Field id 0 means the whole state changed and sets 0x4, which every state-driven mask
        // contains. Named fields each set a single bit: 249 sets 0x10 for the empty image, 489
        // sets 0x20 for the title, 398 sets 0x40 for the progress bar and 13 sets 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        if (fieldId == 249) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        if (fieldId == 489) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        if (fieldId == 398) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: SelectOrganizationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x8 lies inside every mask in executeBindings, so a new or null view model refreshes
            // all views and re-registers all three observed objects.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun executeBindings() {
        var buffer = 0L
        // Copying and clearing under the lock means bits set by another thread afterwards are kept
        // for the next pass rather than lost.
        synchronized(this) {
            buffer = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var searchVisibility: Int
        var emptyImageVisibility: Int
        var titleVisibility: Int
        var listItems: List<ListItem>?
        var itemClickHandler: ItemClickHandler?
        var loadingVisibility: Int
        var firstListener: FirstClickListener?
        var secondListener: SecondClickListener?
        var fabVisibility: Int
        // 0x1ff covers bits 0 through 8; when none are set, every later check fails as well and no
        // view is touched.
        if ((buffer and 0x1ffL) != 0L) {
            val titleFlags = buffer and 0x109L
            if (titleFlags != 0L) {
                val titleItems = viewModel?.organizations
                // Registering on each pass moves the observation to whatever LiveData the current
                // view model returns.
                updateLiveDataRegistration(0, titleItems)
                val titleItemsValue = titleItems?.value as List<*>?
                // the search field is shown only for five or more items
                val hasEnoughItems = titleItemsValue != null && titleItemsValue.size >= 5
                if (titleFlags != 0L) {
                    buffer = buffer or (if (hasEnoughItems) 0x400L else 0x200L)
                }
                // 0x8 is View.GONE and 0x0 is View.VISIBLE: 3 organizations hide the search field,
                // while 7 show it.
                searchVisibility = if (!hasEnoughItems) 0x8 else 0x0
            } else {
                searchVisibility = 0
            }
            // Listeners are filled only when a 0x108 bit is set and a view model exists. Otherwise
            // both stay null, and when 0x108 was dirty the writes further down clear the click
            // listeners.
            if ((buffer and 0x108L) != 0L && viewModel != null) {
                firstListener = this.firstListener
                if (firstListener == null) {
                    firstListener = FirstClickListener()
                    this.firstListener = firstListener
                }
                firstListener.viewModel = viewModel
                secondListener = this.secondListener
                if (secondListener == null) {
                    secondListener = SecondClickListener()
                    this.secondListener = secondListener
                }
                secondListener.viewModel = viewModel
            } else {
                firstListener = null
                secondListener = null
            }
            if ((buffer and 0x10aL) != 0L) {
                val listItemsData = viewModel?.items
                // Without a view model the handler is null, so the recycler is bound with no item
                // click callback.
                if (viewModel != null) {
                    itemClickHandler = this.itemClickHandler
                    if (itemClickHandler == null) {
                        itemClickHandler = ItemClickHandler()
                        this.itemClickHandler = itemClickHandler
                    }
                    itemClickHandler.viewModel = viewModel
                } else {
                    itemClickHandler = null
                }
                updateLiveDataRegistration(1, listItemsData)
                listItems = listItemsData?.value as List<ListItem>?
            } else {
                listItems = null
                itemClickHandler = null
            }
            if ((buffer and 0x1fcL) != 0L) {
                val state = viewModel?.getState()
                // Slot 2 is registered even when the state is null, so a previous view model's
                // state stops being observed.
                updateRegistration(2, state)
                val emptyImageFlags = buffer and 0x11cL
                if (emptyImageFlags != 0L) {
                    // A missing state counts as not dirty, which keeps the empty image at
                    // View.GONE until state.dirty becomes true.
                    val dirtyVal = state?.dirty ?: false
                    if (emptyImageFlags != 0L) {
                        buffer = buffer or (if (dirtyVal) 0x1000L else 0x800L)
                    }
                    emptyImageVisibility = if (!dirtyVal) 0x8 else 0x0
                } else {
                    emptyImageVisibility = 0
                }
                val titleViewFlags = buffer and 0x12cL
                if (titleViewFlags != 0L) {
                    val selectedVal = state?.selected ?: false
                    if (titleViewFlags != 0L) {
                        buffer = buffer or (if (selectedVal) 0x10000L else 0x8000L)
                    }
                    titleVisibility = if (!selectedVal) 0x8 else 0x0
                } else {
                    titleVisibility = 0
                }
                fabVisibility = if ((buffer and 0x18cL) != 0L && state != null) state.spanCount else 0
                val loadingFlags = buffer and 0x14cL
                if (loadingFlags != 0L) {
                    val loadingVal = state?.loading ?: false
                    if (loadingFlags != 0L) {
                        buffer = buffer or (if (loadingVal) 0x4000L else 0x2000L)
                    }
                    // Written the other way round from the two above, but the mapping is the same:
                    // loading true shows the progress bar and false hides it.
                    loadingVisibility = if (loadingVal) 0x0 else 0x8
                } else {
                    loadingVisibility = 0
                }
            } else {
                loadingVisibility = 0
                emptyImageVisibility = 0
                titleVisibility = 0
                fabVisibility = 0
            }
        } else {
            secondListener = null
            firstListener = null
            listItems = null
            itemClickHandler = null
            loadingVisibility = 0
            searchVisibility = 0
            fabVisibility = 0
            emptyImageVisibility = 0
            titleVisibility = 0
        }
        // Each view is written only when one of its bits is dirty. For example, a 398 change sets
        // 0x40; that bit matches 0x14c but not 0x108, 0x18c, 0x11c, 0x12c, 0x109 or 0x10a, so only
        // the progress bar's visibility is reset.
        if ((buffer and 0x108L) != 0L) {
            fabButton.setOnClickListener(secondListener)
            emptyImage.setOnClickListener(firstListener)
        }
        if ((buffer and 0x18cL) != 0L) {
            fabButton.setVisibility(fabVisibility)
        }
        if ((buffer and 0x11cL) != 0L) {
            emptyImage.setVisibility(emptyImageVisibility)
        }
        if ((buffer and 0x12cL) != 0L) {
            titleView.setVisibility(titleVisibility)
        }
        if ((buffer and 0x14cL) != 0L) {
            loadingProgress.setVisibility(loadingVisibility)
        }
        if ((buffer and 0x109L) != 0L) {
            searchView.setVisibility(searchVisibility)
        }
        if ((buffer and 0x10aL) != 0L) {
            // Passes the list and click handler to the shared adapter helper; the other arguments
            // are constants in this binding.
            BindingAdapters.bindRecyclerItems(
                recyclerView,
                listItems,
                itemClickHandler,
                null,
                false,
                false,
                null,
                null
            )
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            setViewModel(value as SelectOrganizationViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    class FirstClickListener : View.OnClickListener {
        @JvmField
        var viewModel: SelectOrganizationViewModel? = null

        override fun onClick(arg: View) {
            // The !! throws NullPointerException if this runs while viewModel is still null.
            viewModel!!.onCloseClick(arg)
        }
    }

    class SecondClickListener : View.OnClickListener {
        @JvmField
        var viewModel: SelectOrganizationViewModel? = null

        override fun onClick(arg: View) {
            viewModel!!.onAddClick(arg)
        }
    }

    class ItemClickHandler : ItemClickCallback {
        @JvmField
        var viewModel: SelectOrganizationViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {
            // The item is cast to OrganizationItemModel, so any other ListItem type in the list
            // throws ClassCastException.
            viewModel!!.enter(item as OrganizationItemModel)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 7)
        }
    }
}
