/*
 * Binds the loyalty clients layout to a LoyaltyClientsViewModel: a client list, an empty-state
 * container, a progress bar, a title and an add button. setModel, onFieldChange and invalidateAll
 * each set bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of
 * those bits, clears them and refreshes only the view groups whose masks overlap the snapshot.
 * While it reads the clients LiveData, the filter state and the loading flag, it registers them in
 * slots 0, 1 and 2, and their later changes come back through onFieldChange. Two nested listeners
 * are created once, reused, and pointed at the current model on each pass.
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.loyalty.clients.ClientInfo
import app.loyalty.clients.LoyaltyClientsViewModel
import app.loyalty.clients.SelectClientCoroutine
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton
import app.coroutines.CoroutineLauncher

/**
 * The fab, container, title and progress bar come from slots 2, 3, 4 and 5 of the bindings array;
 * slot 0 is the root layout and slot 1 the recycler.
 */
class LoyaltyClientsBinding private constructor(`_bindingComponent`: DataBindingComponent?, `root`: View,
        `bindings`: Array<Any?>) : FragmentLoyaltyClientsBinding(`_bindingComponent`, `root`
        , `bindings`[2] as FloatingActionButton?
        , `bindings`[3] as ConstraintLayout?
        , `bindings`[5] as ProgressBar?
        , `bindings`[4] as TextView?
) {
    /**
     * Collects the layout's views under root into a 7-slot array, with sViewsWithIds fixing the
     * slot of views found by id.
     */
    constructor(root: View, _bindingComponent: DataBindingComponent?) : this(_bindingComponent, root,
            ViewDataBinding.mapBindings(_bindingComponent, root, 7, null, sViewsWithIds))

    /**
     * Bit 0x8 is part of every mask tested in executeBindings, so a new model refreshes all four
     * view groups; 617 is the same id that setVariable accepts.
     */
    override fun setModel(model: LoyaltyClientsViewModel?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Any set bit counts as pending, including the lone 0x20 left by invalidateAll.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This assigns rather than ORs, because every mask in executeBindings contains 0x20 and that
     * bit alone rebinds everything.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * The slot ids match the registrations in executeBindings: 0 is the clients LiveData, 1 the
     * filter state and 2 the loading flag. Any other slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onLoyaltyFlagChanged(fieldId)
            }
            1 -> {
                return onListFlagChanged(fieldId)
            }
            // Only field 0 of the loading flag counts. It sets 0x4, which only the loading mask
            // 0x2c tests.
            2 -> {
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

    /**
     * Sets 0x1, which only the list mask 0x29 tests, so just the recycler items and the
     * empty-state container refresh.
     */
    fun onLoyaltyFlagChanged(fieldId: Int): Boolean {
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
     * Field 0 sets 0x2 and field 199 sets 0x10. Only the title mask 0x3a covers these bits.
     */
    fun onListFlagChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            199 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Any id other than 617 returns false and leaves the model unchanged. A value of the wrong
     * type fails the cast.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            617 -> {
                setModel(variable as LoyaltyClientsViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bits are 0x1 clients, 0x2 filter state, 0x4 loading, 0x8 model, 0x10 filter field 199 and
     * 0x20 full rebind. Masks are 0x29 list, 0x28 add button, 0x3a title and 0x2c loading. For
     * example, a snapshot of 0x4 matches only 0x2c, so only the recycler and progress bar
     * visibilities change.
     */
    public override fun executeBindings() {
        var  dirtyFlags: Long  = 0
        // The snapshot is taken and cleared under the same lock that onFieldChange uses. A change
        // that arrives during binding therefore sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var modelLoyaltyVisibleItemsGetValueInt0  = 0
        var modelLoaderLoadingViewGONEViewVISIBLE = 0
        var modelLoaderLoadingViewVISIBLEViewGONE = 0
        var modelClientFilterStateTitle: String? = null
        var modelLoyaltyGetValue: List<ListItem>? = null
        val model = this.model
        var modelItemClickListener: ClientClickListener? = null
        var modelClickListener: AddClientClickListener? = null

        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x29L != 0L) {
                var modelLoyalty: LiveData<*>? = null
                if (model != null) {
                    // read model.loyalty
                    modelLoyalty = model.clients
                    // The listener object is kept across passes; only its viewModel is repointed
                    // to the current model.
                    var listener = mItemClickListener
                    if (listener == null) {
                        listener = ClientClickListener()
                        mItemClickListener = listener
                    }
                    listener.viewModel = model
                    modelItemClickListener = listener
                }
                // Passing null here drops any LiveData previously observed in slot 0, for example
                // after the model is cleared.
                updateLiveDataRegistration(0, modelLoyalty)

                if (modelLoyalty != null) {
                    // read model.loyalty.getValue()
                    modelLoyaltyGetValue = modelLoyalty.value as List<ListItem>?
                }

                // A null list counts as not empty. With no model or no value yet, the container
                // stays GONE.
                val modelLoyaltyVisibleItemsGetValueIsEmpty = if (modelLoyaltyGetValue != null) modelLoyaltyGetValue.isEmpty() else false
                if ((dirtyFlags and 0x29L) != 0L) {
                    if (modelLoyaltyVisibleItemsGetValueIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }

                // the empty state is shown only for an empty list
                modelLoyaltyVisibleItemsGetValueInt0 = if (modelLoyaltyVisibleItemsGetValueIsEmpty) View.VISIBLE else View.GONE
            }
            // With no model, modelClickListener stays null, so the fab's click listener is cleared
            // below.
            if (dirtyFlags and 0x28L != 0L && model != null) {
                var listener = mClickListener
                if (listener == null) {
                    listener = AddClientClickListener()
                    mClickListener = listener
                }
                listener.viewModel = model
                modelClickListener = listener
            }
            if (dirtyFlags and 0x3aL != 0L) {
                var modelClientFilterState: ClientInfo? = null
                if (model != null) {
                    // read model.clientFilterState
                    modelClientFilterState = model.clientFilterState
                }
                // Registering in slot 1 routes the filter state's changes to onListFlagChanged.
                updateRegistration(1, modelClientFilterState)

                // A null model or filter state leaves the title null, which clears the text.
                if (modelClientFilterState != null) {
                    // read model.clientFilterState.title
                    modelClientFilterStateTitle = modelClientFilterState.infoMessage
                }
            }
            if (dirtyFlags and 0x2cL != 0L) {
                var modelLoading: ObservableBoolean? = null
                if (model != null) {
                    // read model.loading
                    modelLoading = model.loading
                }
                updateRegistration(2, modelLoading)

                // A missing model or loading field counts as not loading, so the list shows and
                // the progress bar hides.
                var modelLoaderLoading = false
                if (modelLoading != null) {
                    // read model.loading.get()
                    modelLoaderLoading = modelLoading.get()
                }
                if (dirtyFlags and 0x2cL != 0L) {
                    if (modelLoaderLoading) {
                        dirtyFlags = dirtyFlags or 0x880L
                    } else {
                        dirtyFlags = dirtyFlags or 0x440L
                    }
                }

                // The two visibilities are always opposite: when loading is true the list is GONE
                // and the progress bar VISIBLE.
                modelLoaderLoadingViewGONEViewVISIBLE = if (modelLoaderLoading) View.GONE else View.VISIBLE
                modelLoaderLoadingViewVISIBLEViewGONE = if (modelLoaderLoading) View.VISIBLE else View.GONE
            }
        }
        // batch finished
        if (dirtyFlags and 0x28L != 0L) {
            this.fab.setOnClickListener(modelClickListener)
        }
        if (dirtyFlags and 0x29L != 0L) {
            this.container.setVisibility(modelLoyaltyVisibleItemsGetValueInt0)
            // Receives the possibly null list together with the item listener built above.
            BindingAdapters.bindRecyclerItems(this.mboundView1, modelLoyaltyGetValue, modelItemClickListener, null, false, false, null, null)
        }
        if (dirtyFlags and 0x2cL != 0L) {
            this.mboundView1.setVisibility(modelLoaderLoadingViewGONEViewVISIBLE)
            this.progressBar.setVisibility(modelLoaderLoadingViewVISIBLEViewGONE)
        }
        if (dirtyFlags and 0x3aL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelClientFilterStateTitle)
        }
    }

    /**
     * Created on the first pass that has a model, then reused; each such pass repoints its
     * viewModel.
     */
    @JvmField
    var mClickListener: AddClientClickListener? = null
    @JvmField
    var mItemClickListener: ClientClickListener? = null
    // dirty flag
    @JvmField
    var  mDirtyFlags: Long  = -1L
    @JvmField
    val mboundView1: RecyclerView

    /**
     * Clears the bound views' tags and tags the root. invalidateAll then replaces the initial -1
     * with 0x20, so the first executeBindings binds every view.
     */
    init {
        this.fab.setTag(null)
        this.container.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.mboundView1 = bindings[1] as RecyclerView
        this.mboundView1.setTag(null)
        this.progressBar.setTag(null)
        this.titleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Places the view with this id at slot 6 of the 7-slot bindings array.
            sViewsWithIds.put(R.id.view_fab_shadow, 6)
        }
    }

    /**
     * Item callback for the recycler. executeBindings must set viewModel before the first click,
     * or the !! throws.
     */
    class ClientClickListener : ItemClickCallback {
        @JvmField
        var viewModel: LoyaltyClientsViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {
            val viewModel = viewModel!!
            // Selection runs as a SelectClientCoroutine in the model's viewModelScope, so it is
            // cancelled when that view model is cleared.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SelectClientCoroutine(view, item, null), 3)
        }
    }

    /**
     * Click handler for the fab. It requires a bound model, then navigates by an action id.
     */
    class AddClientClickListener : View.OnClickListener {
        @JvmField
        var viewModel: LoyaltyClientsViewModel? = null

        override fun onClick(view: View) {
            // fails when no view model is bound
            viewModel!!
            // findNavController throws if the clicked view has no NavController among its
            // ancestors.
            val navController = view.findNavController()
            navController.navigate(ActionOnlyNavDirections(R.id.action_nav_loyalty_clients_to_addLoyaltyClientFragment))
        }
    }
}
