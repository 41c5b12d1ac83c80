/*
 * Binds a LoyaltyClientsViewModel to the clients list screen. setModel and the observable
 * callbacks set bits in mDirtyFlags and request a rebind, and executeBindings later reads those
 * bits to refresh only the affected views. Three observables are watched by slot: the clients
 * LiveData (0), the clientFilterState object (1) and the loading flag (2), and onFieldChange turns
 * their notifications into dirty bits. The listener classes for item clicks and fab clicks are
 * created once, cached in fields and pointed at the current model on each bind.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ListItem
import app.coroutines.CoroutineLauncher
import app.format.BindingAdapters
import app.loyalty.clients.ClientInfo
import app.loyalty.clients.LoyaltyClientsViewModel
import app.loyalty.clients.SelectClientCoroutine
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Slot indices come from mapBindings in the public constructor. Slot 0 is the root layout, 1 the
 * recycler, 2 to 5 the views passed up, and 6 the fab shadow view registered in sViewsWithIds.
 */
class FragmentLoyaltyClientsBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FragmentLoyaltyClientsBinding(
        bindingComponent,
        root,
        bindings[2] as FloatingActionButton,
        bindings[3] as ConstraintLayout,
        bindings[5] as ProgressBar,
        bindings[4] as TextView
) {
    var navigateListener: NavigateToAddClientListener? = null
    var itemClickListener: ClientItemClickHandler? = null
    /**
     * Bits: 0x1 is the clients LiveData, 0x2 is the clientFilterState object, 0x4 is loading, 0x8
     * is the model, 0x10 is the info message, and 0x20 is a full rebind. Starting at -1 means
     * everything is pending.
     */
    var mDirtyFlags = -1L
    val recyclerView: RecyclerView

    init {
        bindings[6] as View
        // mapBindings finds views through their tags, so the tags are cleared once mapping is
        // done. setRootTag then links the root to this binding, and invalidateAll schedules the
        // first full pass.
        fab.tag = null
        container.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView = bindings[1] as RecyclerView
        recyclerView.tag = null
        progressBar.tag = null
        titleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(v: View, component: DataBindingComponent?) :
            this(component, v, ViewDataBinding.mapBindings(component, v, 7, null, sViewsWithIds)) {
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the bits rather than ORing them. 0x20 is part of every mask that
            // executeBindings tests, so one full pass refreshes every view.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot that executeBindings gave to updateRegistration or
        // updateLiveDataRegistration. fieldId 0 means the whole object changed, so any other field
        // on the clients LiveData or the loading flag is ignored.
        when (localFieldId) {
            0 -> {
                observable as LiveData<*>?
                return onClientsChanged(fieldId)
            }
            1 -> {
                observable as ClientInfo?
                return onSelectedClientChanged(fieldId)
            }
            2 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onClientsChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Field 0 marks the whole filter state stale (0x2), while field 579 marks only infoMessage
     * (0x10). Both bits fall in the 0x3a mask, so either one reruns just the title read.
     */
    fun onSelectedClientChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 579) {
            // infoMessage
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 617 is the binding id of the model variable. Any other id returns false, so the caller
        // knows it was not handled.
        if (617 == variableId) {
            setModel(variable as LoyaltyClientsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: LoyaltyClientsViewModel?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are read and cleared under the lock. Changes that arrive during the pass therefore
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = this.model
        var javaUtilList: List<*>? = null
        var clientsValueEmptyViewGONEViewVISIBLE = 0
        var modelLoadingViewGONEViewVISIBLE = 0
        var selectedClientTitle: String? = null
        var modelItemClickHandler: ClientItemClickHandler? = null
        var modelNavigateToAdd: NavigateToAddClientListener? = null
        var modelLoadingViewVISIBLEViewGONE = 0
        var modelLoading: ObservableBoolean? = null
        var modelLoadingGet = false
        var selectedClient: ClientInfo? = null
        if (dirtyFlags and 0x3fL != 0L) {
            // 0x29 covers clients, model or a full rebind. For example, a new clients value sets
            // only 0x1: it hits this block and the list update below, but not the fab (0x28),
            // title (0x3a) or loading (0x2c) blocks.
            if (dirtyFlags and 0x29L != 0L) {
                val clientsE: LiveData<*>?
                if (model != null) {
                    // read viewModel.clients
                    clientsE = model.clients
                    // read viewModel::onItemClick
                    modelItemClickHandler = itemClickListener ?: ClientItemClickHandler().also {
                        itemClickListener = it
                    }
                    modelItemClickHandler.viewModel = model
                } else {
                    clientsE = null
                }
                // Registering again on every pass moves the observation to the current model's
                // LiveData. Passing null when there is no model drops the earlier registration.
                updateLiveDataRegistration(0, clientsE)
                javaUtilList = clientsE?.value as List<*>?
                val javaUtilListApp = javaUtilList?.isEmpty() ?: false
                if (dirtyFlags and 0x29L != 0L) {
                    if (javaUtilListApp) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }

                // read viewModel.clients.value.empty ? View.VISIBLE : View.GONE
                clientsValueEmptyViewGONEViewVISIBLE = if (javaUtilListApp) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x28L != 0L) {
                if (model != null) {
                    // read viewModel::navigateToAdd
                    modelNavigateToAdd = navigateListener ?: NavigateToAddClientListener().also {
                        navigateListener = it
                    }
                    modelNavigateToAdd.viewModel = model
                }
            }
            if (dirtyFlags and 0x3aL != 0L) {
                if (model != null) {
                    // read viewModel.clientFilterState
                    selectedClient = model.clientFilterState
                }
                updateRegistration(1, selectedClient)
                if (selectedClient != null) {
                    // read clientFilterState.infoMessage
                    selectedClientTitle = selectedClient.infoMessage
                }
            }
            // A loading change (0x4) reaches only this block. A true value makes the recycler GONE
            // and the progress bar VISIBLE; false or a missing flag gives the reverse.
            if (dirtyFlags and 0x2cL != 0L) {
                if (model != null) {
                    // read viewModel.loading
                    modelLoading = model.loading
                }
                updateRegistration(2, modelLoading)
                if (modelLoading != null) {
                    // read viewModel.loading.get()
                    modelLoadingGet = modelLoading.get()
                }
                if (modelLoadingGet) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                if (modelLoadingGet) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }

                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                modelLoadingViewGONEViewVISIBLE = if (modelLoadingGet) View.GONE else View.VISIBLE
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                modelLoadingViewVISIBLEViewGONE = if (modelLoadingGet) View.VISIBLE else View.GONE
            }
        }
        // Views are written only after all reads, each under the same mask as the block that
        // computed its value, so a default value never overwrites a view whose inputs did not
        // change.
        if (dirtyFlags and 0x28L != 0L) {
            this.fab.setOnClickListener(modelNavigateToAdd)
        }
        if (dirtyFlags and 0x29L != 0L) {
            this.container.visibility = clientsValueEmptyViewGONEViewVISIBLE
            // The list is cast unchecked to ListItem items, and a null list is passed on as null.
            BindingAdapters.bindRecyclerItems(this.recyclerView, javaUtilList as List<ListItem>?, modelItemClickHandler, null, false, false, null, null)
        }
        if (dirtyFlags and 0x2cL != 0L) {
            this.recyclerView.visibility = modelLoadingViewGONEViewVISIBLE
            this.progressBar.visibility = modelLoadingViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x3aL != 0L) {
            TextViewBindingAdapter.setText(this.titleView, selectedClientTitle)
        }
    }

    /**
     * Item clicks launch SelectClientCoroutine in the view model's scope, so the work is cancelled
     * when that view model is cleared. viewModel is set in the same bind step that hands this
     * handler to the recycler.
     */
    class ClientItemClickHandler : ItemClickCallback {
        lateinit var viewModel: LoyaltyClientsViewModel

        override fun onItemClick(rootView: View, item: ListItem) {
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SelectClientCoroutine(rootView, item, null), 3)
        }
    }

    /**
     * Navigates through the clicked view's NavController with the add-client action id. The fab
     * must therefore sit inside a navigation host, or findNavController throws.
     */
    class NavigateToAddClientListener : View.OnClickListener {
        lateinit var viewModel: LoyaltyClientsViewModel

        override fun onClick(view: View) {
            view.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_nav_loyalty_clients_to_addLoyaltyClientFragment))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.view_fab_shadow, 6)
        }
    }
}
