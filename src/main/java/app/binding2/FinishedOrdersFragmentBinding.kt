/*
 * Binds a finished-orders list screen to a FinishedOrdersViewModel. Its orders LiveData fills a
 * RecyclerView and toggles an empty view, and its loading ObservableBoolean drives a
 * SwipeRefreshLayout. Setting the view model, an orders update and a loading change each set their
 * own bit in dirtyFlags and request a rebind, and executeBindings consumes the bits to update only
 * the affected views. A reused OrderItemClickListener receives the current view model on each
 * orders bind and navigates to an order's detail or to an error dialog.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.hilt.base.FinishedOrdersViewModel
import app.ui.orders.ActionNavOnlineOrdersToOnlineOrderFragment
import app.ui.orders.OnlineOrderItemModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus

/**
 * Passes the three mapped views other than the root, which is index 0, to the superclass.
 */
class FinishedOrdersFragmentBinding private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>) : FragmentFinishedOrdersBinding(component, view, bindings[3] as RecyclerView,
        bindings[2] as SwipeRefreshLayout, bindings[1] as TextView) {

    /**
     * Created on the first orders bind with a view model and reused afterwards, with its viewModel
     * replaced each time.
     */
    var orderItemClickListener: OrderItemClickListener? = null

    // One bit per observed field and variable; 8 forces a full rebind
    var dirtyFlags = -1L

    /**
     * Maps four views from the layout into the array that the primary constructor indexes.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    /**
     * Clears the mapped views' tags, marks the root and sets the full-rebind bit 8 through
     * invalidateAll so the first bind runs.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        emptyView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Bit 4 is in both masks, so a new view model re-registers orders and loading and rebinds
     * every view.
     */
    override fun setListState(listState: FinishedOrdersViewModel?) {
        this.listState = listState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Handles local field 0, the orders LiveData; only field id 0 sets bit 1 and reports a change.
     */
    fun onOrdersChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Bits: 1 orders, 2 loading, 4 view model, 8 full rebind. Mask 0xd (1|4|8) rebinds the list
     * and the empty view, and 0xe (2|4|8) rebinds the refresh indicator.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = listState
        var refreshing: ObservableBoolean? = null
        val emptyVisibility: Int
        var orderItemClickListener: OrderItemClickListener?
        val orders: List<*>?
        val isRefreshing: Boolean
        if ((0xfL and dirtyFlags) != 0L) {
            val ordersDirty = dirtyFlags and 0xdL
            if (ordersDirty != 0L) {
                val ordersData: LiveData<*>?
                if (viewModel != null) {
                    ordersData = viewModel.orders
                    orderItemClickListener = this.orderItemClickListener
                    if (orderItemClickListener == null) {
                        orderItemClickListener = OrderItemClickListener()
                        this.orderItemClickListener = orderItemClickListener
                    }
                    orderItemClickListener.viewModel = viewModel
                } else {
                    ordersData = null
                    orderItemClickListener = null
                }
                // Observes the orders LiveData as local field 0, or drops that observation when
                // null, so later emissions reach onOrdersChanged.
                updateLiveDataRegistration(0, ordersData)
                orders = ordersData?.value as List<*>?
                val empty = orders?.isEmpty() ?: false
                if (ordersDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (empty) 32L else 16L
                }
                // The empty view shows only for a non-null empty list: an empty list gives
                // View.VISIBLE, while a non-empty list or a null value gives View.GONE.
                emptyVisibility = if (!empty) View.GONE else View.VISIBLE
            } else {
                orders = null
                orderItemClickListener = null
                emptyVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                if (viewModel != null) {
                    refreshing = viewModel.loading
                }
                // Registers loading as local field 1 so its changes set bit 2; with no view model
                // the indicator reads as not refreshing.
                updateRegistration(1, refreshing)
                isRefreshing = refreshing?.get() ?: false
            } else {
                isRefreshing = false
            }
        } else {
            orders = null
            orderItemClickListener = null
            emptyVisibility = View.VISIBLE
            isRefreshing = false
        }
        if ((0xdL and dirtyFlags) != 0L) {
            // Orders and the empty view share mask 0xd, so they always update together; the list
            // is cast to ListItem elements for the adapter.
            BindingAdapters.bindRecyclerItems(recyclerView, orders as List<ListItem>?, orderItemClickListener, null, false, false, null, null)
            emptyView.visibility = emptyVisibility
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            refreshLayout.isRefreshing = isRefreshing
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns rather than ORs; bit 8 alone is in both masks and rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Local field 1 is loading, and only its field id 0 sets bit 2; local field 0 goes to
     * onOrdersChanged; any other field returns false.
     */
    public override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var changed = false
            if (localFieldId != 1) {
                return false
            }
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        return onOrdersChanged(fieldId)
    }

    /**
     * Only variable id 617 is accepted; a value of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            setListState(variable as FinishedOrdersViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * The item must be an OnlineOrderItemModel or the cast throws. Orders without an online order
     * are ignored, an offline cancellation opens an error dialog, and any other order navigates to
     * its detail with id, external id and status description.
     */
    class OrderItemClickListener : ItemClickCallback {

        var viewModel: FinishedOrdersViewModel? = null

        override fun onItemClick(view: View, item: ListItem) = viewModel!!.run {
            val model = item as OnlineOrderItemModel
            if (model.orderContainer?.onlineOrder != null) {
                if (model.orderContainer.offlineStatus == OfflineStatus.OFFLINE_CANCELLATION)
                    view.findNavController().navigate(ActionOnlyNavDirections(R.id.action_onlineOrdersFragment_to_offlineCancelledOrderErrorDialog))
                else
                    view.findNavController().navigate(ActionNavOnlineOrdersToOnlineOrderFragment(
                        model.orderContainer.onlineOrder.id,
                        model.orderContainer.onlineOrder.externalId,
                        model.orderContainer.onlineOrder.currentStatusType.description
                    ))
            }
        }
    }
}
