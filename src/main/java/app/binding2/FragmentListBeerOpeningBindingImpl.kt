/*
 * Binds a ListPririFenViewModel to a swipe-to-refresh list screen. setPageState and the two
 * observed sources, the visible-items LiveData and the loading ObservableBoolean, set bits in
 * dirtyFlags. executeBindings consumes those bits to push items into the RecyclerView, toggle the
 * empty-state layout and drive the refresh spinner. Field changes arrive through onFieldChange,
 * keyed by the local field id given to each registration. Item taps go through
 * NavigationItemClickHandler, which navigates to the next screen with the tapped item serialized
 * to JSON.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ItemClickCallback
import app.base.ListItem
import app.pririfen.PririFenItemModel
import app.pririfen.ListPririFenToPririFenDirections
import app.pririfen.ListPririFenViewModel
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.toJson

/**
 * Binding for a list with an empty state and pull-to-refresh, driven by ListPririFenViewModel.
 */
class FragmentListBeerOpeningBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentListBeerOpeningBinding(component, view,
    bindings[3] as ConstraintLayout,
    bindings[1] as SwipeRefreshLayout
) {
    /**
     * Created on the first pass that has a view model and then reused; each such pass points it at
     * the current view model.
     */
    var clickHandler: NavigationItemClickHandler? = null

    /**
     * Starts with every bit set, but init replaces this with the full-rebind bit via
     * invalidateAll; every read and write happens under synchronized(this).
     */
    var dirtyFlags: Long = -1L

    val list: RecyclerView

    /**
     * mapBindings scans the view tree into a six-slot array. Slot 0 is the root ConstraintLayout,
     * 1 the swipe layout, 2 the list, 3 rootLayout, and 4 and 5 come from viewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewsWithIds))

    init {
        // Tags are cleared once the views have been located; setRootTag then attaches this binding
        // to the root view.
        rootLayout.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        list = bindings[2] as RecyclerView
        list.tag = null
        swipeRefresh.tag = null
        setRootTag(view)
        // Sets the full-rebind bit so the first pass fills every view.
        invalidateAll()
    }

    override fun executeBindings() {
        // Reads and clears the bits in one locked step, so a change that lands while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.pageState
        var viewModelVisibleItemsOnTheListAndroidxRecyclerviewWidgetRecyclerViewListAnyExtraBinding: List<ListItem>? = null
        var loadingAsLiveData: ObservableBoolean? = null
        var viewModelVisibleItemsValueIsNullOrEmptyViewGONEViewEmptyListAdapterVisibleItems: Int = 0
        var isLoading: Boolean = false
        var viewModelOnNavigationClickAndroidViewViewOnClickListener: NavigationItemClickHandler? = null

        // bit 0: visibleItems, bit 1: loading, bit 2: pageState, bit 3: full rebind
        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd covers visibleItems, pageState and full rebind, because a new view model must
            // re-register its LiveData; a loading-only change (0x2) skips this block.
            if ((dirtyFlags and 0xdL) != 0L) {
                var viewModelVisibleItemsOnTheList: LiveData<out List<ListItem>>? = null
                // With no view model the LiveData stays null, the registration below is dropped,
                // and the list and click handler are bound to null.
                if (viewModel != null) {
                    viewModelVisibleItemsOnTheList = viewModel.visibleItems
                    var handler = clickHandler
                    if (handler == null) {
                        handler = NavigationItemClickHandler()
                        clickHandler = handler
                    }
                    handler.viewModel = viewModel
                    viewModelOnNavigationClickAndroidViewViewOnClickListener = handler
                }
                // Registers slot 0 so later LiveData emissions come back through onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, viewModelVisibleItemsOnTheList)
                viewModelVisibleItemsOnTheListAndroidxRecyclerviewWidgetRecyclerViewListAnyExtraBinding = viewModelVisibleItemsOnTheList?.value
                // A null list counts as not empty, so a null value hides the empty-state layout
                // just as a list with items does.
                val empty = viewModelVisibleItemsOnTheListAndroidxRecyclerviewWidgetRecyclerViewListAnyExtraBinding?.isEmpty() ?: false
                if ((dirtyFlags and 0xdL) != 0L) {
                    dirtyFlags = dirtyFlags or if (empty) 32L else 16L
                }
                // the empty-state layout is shown only while the list is empty
                viewModelVisibleItemsValueIsNullOrEmptyViewGONEViewEmptyListAdapterVisibleItems = if (!empty) View.GONE else View.VISIBLE
            }
            // 0xe covers loading, pageState and full rebind. For example, setPageState sets 0x4,
            // which matches both 0xd and 0xe, so both blocks run; a loading change alone sets 0x2,
            // which matches only 0xe.
            if ((dirtyFlags and 0xeL) != 0L) {
                if (viewModel != null) {
                    loadingAsLiveData = viewModel.loading
                }
                // Slot 1 tracks the ObservableBoolean; its changes return as localFieldId 1 and
                // set bit 0x2.
                updateRegistration(1, loadingAsLiveData)
                isLoading = loadingAsLiveData?.get() ?: false
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // rootLayout's visibility follows the empty check; the list, the items and the click
            // handler go to BindingAdapters.bindRecyclerItems with fixed null and false extras.
            this.rootLayout.visibility = viewModelVisibleItemsValueIsNullOrEmptyViewGONEViewEmptyListAdapterVisibleItems
            BindingAdapters.bindRecyclerItems(this.list, viewModelVisibleItemsOnTheListAndroidxRecyclerviewWidgetRecyclerViewListAnyExtraBinding, viewModelOnNavigationClickAndroidViewViewOnClickListener, null, false, false, null, null)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.swipeRefresh.isRefreshing = isLoading
        }
    }


    /**
     * 0x8 matches both masks in executeBindings, so the next pass rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including bits set after the last pass began.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 617 is the only variable id accepted here; any other id returns false so the caller
        // knows nothing was set.
        if (617 == variableId) {
            setPageState(variable as ListPririFenViewModel?)
        }
        else  {
            variableSet = false
        }
        return variableSet
    }

    override fun setPageState(pageState: ListPririFenViewModel?) {
        // The model is stored before the bit is set and a rebind is requested, so the pass that
        // follows reads the new view model.
        this.pageState = pageState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given at registration: 0 for visible items and 1 for loading;
        // other slots are ignored.
        when (localFieldId) {
            0 -> {
                variable as LiveData<*>?
                return onVisibleItemsChange(fieldId)
            }
            1 -> {
                return onLoadingChange(variable as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    fun onVisibleItemsChange(fieldId: Int): Boolean {
        // Only fieldId 0 marks the list dirty; other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * Same rule as onVisibleItemsChange, but it sets bit 0x2, so only the refresh spinner is
     * rebound.
     */
    private fun onLoadingChange(variable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    class NavigationItemClickHandler : ItemClickCallback {
        /**
         * Assigned in executeBindings before the handler is passed to the list, though onItemClick
         * never reads it.
         */
        lateinit var viewModel: ListPririFenViewModel

        /**
         * Any item that is not a PririFenItemModel is ignored; the opening info is sent to the
         * next screen as a JSON string in the navigation arguments.
         */
        override fun onItemClick(view: View, item: ListItem) {
            if (item is PririFenItemModel) {
                val find = view.findNavController()
                // The !! throws NullPointerException if toJson returns null, so navigate never
                // receives a null argument.
                val dataBindingUtilInlineFromJsonToJson = item.egaisPririFenInfo.toJson()!!
                val fragmentListPririFenToPririFen = ListPririFenToPririFenDirections(dataBindingUtilInlineFromJsonToJson)
                find.navigate(fragmentListPririFenToPririFen)
            }
        }
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray().apply {
            put(R.id.text_empty_title, 4)
            put(R.id.text_empty_subtitle1, 5)
        }
    }
}
