/*
 * Binds the search-orders layout: the list shows the view model's orders, the empty text appears
 * for an empty list, and the progress bar follows the loading flag. The dirty bits are 0x1 for the
 * orders LiveData, 0x2 for the loading ObservableBoolean, 0x4 for the view model and 0x8 for a
 * full rebind. Local slot 0 watches the LiveData and slot 1 watches the loading flag, and
 * onFieldChange routes their changes to those bits. executeBindings snapshots the flags, then
 * recomputes the list branch under mask 0xd and the loading branch under mask 0xe. As a result, an
 * orders change does not touch the progress bar and a loading change does not rebind the list.
 */
package app.binding2

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.nav.searchorders.OnlineOrderDirections
import app.nav.searchorders.SearchOrdersViewModel
import app.ui.orders.OnlineOrderItemModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder

class FragmentSearchOrdersBindingImpl private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    _children: Array<Any?>
) : FragmentSearchOrdersBinding (_bindingComponent, _root,  _children[1] as RecyclerView, _children[3] as ProgressBar, _children[2] as TextView) {
    /**
     * Holds -1 until invalidateAll in the following init block replaces it with 0x8.
     */
    var _dirtyFlags = -0x1L
    init {
        val constraintLayout = _children[0] as ConstraintLayout
        constraintLayout.setTag(null)
        this.recyclerView.setTag(null)
        this.progressBar.setTag(null)
        this.emptyText.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }

    /**
     * Created on the first pass that has a model and reused afterwards, with its viewModel reset
     * on each pass.
     */
    var clickHandler: OrderClickHandler? = null

    override fun setViewModel(ViewModel: SearchOrdersViewModel?) {
    this.mViewModel = ViewModel
        synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x4L
    }
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                return onLiveDataChanged(fieldId)
            }
            // Slot 1 is the loading ObservableBoolean registered in executeBindings.
            1 -> return onLoadingChanged(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }
    fun onLiveDataChanged(fieldId: Int): Boolean {
        // Only change id 0 counts as a change of the LiveData; any other id returns false.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x1L
    }
        return true
    }
    private fun onLoadingChanged(Loading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2L
        }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val localViewModel = mViewModel
        var localViewModelLoading: ObservableBoolean? = null
        var clickHandler: OrderClickHandler? = null
        var ordersValue: List<*>? = null
        var emptyTextVisibility = 0
        var progressBarVisibility = 0

        if ((dirtyFlags and 0xfL) != 0L) {
            // Mask 0xd combines full rebind (0x8), view model (0x4) and orders (0x1).
            if ((dirtyFlags and 0xdL) != 0L) {
                var localViewModelOrders: LiveData<*>? = null
                if (localViewModel != null) {
                    localViewModelOrders = localViewModel.ordersAlias
                    clickHandler = this.clickHandler ?: OrderClickHandler()
                    this.clickHandler = clickHandler
                    clickHandler.viewModel = localViewModel
                }
                // This runs even with a null model, so slot 0 stops watching a replaced model's
                // LiveData.
                updateLiveDataRegistration(0, localViewModelOrders)
                ordersValue = localViewModelOrders?.value as List<*>?
                val ordersEmpty = ordersValue?.isEmpty() ?: false
                if (ordersEmpty) { dirtyFlags = dirtyFlags or 0x20L } else { dirtyFlags = dirtyFlags or 0x10L }
                emptyTextVisibility = if (!ordersEmpty) View.GONE else View.VISIBLE
            }
            // Mask 0xe combines full rebind (0x8), view model (0x4) and loading (0x2).
            if ((dirtyFlags and 0xeL) != 0L) {
                if (localViewModel != null) {
                    localViewModelLoading = localViewModel.loading
                }
                updateRegistration(1, localViewModelLoading)
                // A null model or a null flag reads as not loading, so the bar becomes GONE.
                val localLoadingGet = localViewModelLoading?.get() ?: false
                if (localLoadingGet) { dirtyFlags = dirtyFlags or 0x80L } else { dirtyFlags = dirtyFlags or 0x40L }
                progressBarVisibility = if (!localLoadingGet) View.GONE else View.VISIBLE
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // The items, the click handler and the empty text's visibility are applied together,
            // under the same mask that recomputed them.
            BindingAdapters.bindRecyclerItems(this.recyclerView, ordersValue as List<Nothing>?, clickHandler, null, false, false, null, null)
            this.emptyText.visibility = emptyTextVisibility
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.progressBar.visibility = progressBarVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x8 is in both masks, so everything is refreshed.
            _dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            617 -> {
                // setViewModel marks 0x4 and requests a rebind. Only id 617 returns true.
                setViewModel(variable as SearchOrdersViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }


    class OrderClickHandler: ItemClickCallback {
        var viewModel: SearchOrdersViewModel? = null

        override fun onItemClick(v: View, item: ListItem) {
            // a click is only handled once a view model has been bound
            viewModel!!
            // The item must be an OnlineOrderItemModel, or the cast throws. A missing container or
            // order makes the click do nothing.
            val onlineOrder: OnlineOrder? = (item as OnlineOrderItemModel).orderContainer?.onlineOrder
            onlineOrder?.let {
                val controller: NavController = v.findNavController()
                // Navigates using the order's id, its external id and the description of its
                // current status type.
                controller.navigate(OnlineOrderDirections(it.id, it.externalId, it.currentStatusType.description))
            }


        }
    }

    /**
     * Four slots are mapped: the root (0), the RecyclerView (1), the empty text (2) and the
     * progress bar (3), matching the casts in the primary constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))
}
