/*
 * Binds the retail online-orders view model to an empty-state container, an order RecyclerView and
 * a SwipeRefreshLayout. setState stores the model and marks it dirty, and onFieldChange marks the
 * list or loading bit when the observed LiveData or ObservableBoolean changes. executeBindings
 * takes the bits under the lock, re-registers those observables and updates only the views whose
 * bits are set. A shared click listener, pointed at the current model, navigates to the detail
 * screen of a tapped order.
 */
package app.binding2

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ListItem as ItemClickItem
import app.base.ItemClickCallback as ItemClickListenerInterface
import app.format.BindingAdapters
import app.onlineorders2.ActionToOnlineOrderFragment
import app.onlineorders2.OnlineOrderRetailItemModel as OnlineOrderRetailItem
import app.onlineorders2.OnlineOrdersRetailViewModel

class FragmentOnlineOrdersRetailBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    FragmentOnlineOrdersRetailBinding(
        component,
        root,
        bindings[1] as LinearLayout,
        bindings[3] as RecyclerView,
        bindings[2] as SwipeRefreshLayout
    ) {

    /**
     * Reused across binding passes; executeBindings creates it once a view model is present and
     * refreshes its viewModel each time.
     */
    @JvmField
    var itemClickListener: OnlineOrderClickListener? = null

    // Bit 1: orders list, bit 2: refreshing flag, bit 4: view model, bit 8: full rebind
    @JvmField
    var dirtyFlags = -1L

    /**
     * No id map is passed, so all four slots (root, container, refresh layout, list) come from the
     * views' binding tags.
     */
    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null))

    init {
        container.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        list.tag = null
        refreshLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setState(viewModel: OnlineOrdersRetailViewModel?) {
        this.state = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Handles changes to observable slot 0, the orders LiveData; only field id 0 marks bit 1.
     */
    fun onChangeOnlineOrders(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // Copied and cleared under the lock, so a change arriving during this pass sets fresh bits
        // that are kept for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.state
        var refreshing: ObservableBoolean? = null
        var itemClickListener: OnlineOrderClickListener? = null
        var emptyVisibility = 0
        var isRefreshing = false
        var items: List<ItemClickItem>? = null
        if ((dirtyFlags and 0xfL) != 0L) {
            // Mask 0xd covers bits 1, 4 and 8: the list is re-read on a list change, a new view
            // model or a full rebind, but not on a loading-only change (bit 2).
            if ((dirtyFlags and 0xdL) != 0L) {
                var onlineOrders: LiveData<*>? = null
                if (viewModel != null) {
                    onlineOrders = viewModel.items
                    itemClickListener = this.itemClickListener
                    if (itemClickListener == null) {
                        itemClickListener = OnlineOrderClickListener()
                        this.itemClickListener = itemClickListener
                    }
                    itemClickListener.viewModel = viewModel
                }
                // Re-registering slot 0 moves observation to the current model's LiveData, or
                // drops it when there is no model.
                updateLiveDataRegistration(0, onlineOrders)
                items = onlineOrders?.value as List<ItemClickItem>?
                val empty = items?.isEmpty() ?: false
                dirtyFlags = dirtyFlags or if (empty) 32L else 16L
                // A null list counts as not empty, so the empty container is shown only for a
                // non-null empty list; for example, an empty list gives VISIBLE, while null or
                // three orders give GONE.
                emptyVisibility = if (!empty) View.GONE else View.VISIBLE
            }
            // Mask 0xe covers bits 2, 4 and 8, so a list-only change leaves the refresh indicator
            // untouched.
            if ((dirtyFlags and 0xeL) != 0L) {
                if (viewModel != null) {
                    refreshing = viewModel.loading
                }
                updateRegistration(1, refreshing)
                isRefreshing = refreshing?.get() ?: false
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            container.visibility = emptyVisibility
            BindingAdapters.bindRecyclerItems(list, items, itemClickListener, null, false, false, null, null)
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

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Slot 1 is the loading ObservableBoolean registered in executeBindings; any slot other than 0
     * or 1 is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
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
        return onChangeOnlineOrders(fieldId)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            setState(variable as OnlineOrdersRetailViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    class OnlineOrderClickListener : ItemClickListenerInterface {
        @JvmField
        var viewModel: OnlineOrdersRetailViewModel? = null

        override fun onItemClick(view: View, item: ItemClickItem) {
            // Throws if no view model has been attached, before any navigation happens.
            viewModel!!

            val state = item as OnlineOrderRetailItem

            val controller = view.findNavController()
            val onlineOrder = state.onlineOrder

            controller.navigate(
                ActionToOnlineOrderFragment(
                    onlineOrder.id,
                    onlineOrder.externalId,
                    onlineOrder.currentStatusType.description
                )
            )
        }
    }

}
