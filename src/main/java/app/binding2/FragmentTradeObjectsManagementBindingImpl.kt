/*
 * Implements the refreshable list binding. setState and two observable callbacks set bits in
 * mDirtyFlags: 0x1 for the list LiveData, 0x2 for the loading flag, 0x4 for the state and 0x8 for
 * full invalidation. executeBindings takes and clears these bits, then updates the empty text, the
 * RecyclerView items and the refresh spinner. The list comes from the state's belroRexView
 * LiveData and the spinner from its loading ObservableBoolean, each registered in its own slot so
 * later changes reach onFieldChange. One item listener is kept and repointed at the current state.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.Event
import app.base.ListItem as ItemClickItem
import app.base.ItemClickCallback as ItemClickListenerInterface
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import evnevex.TradeObjectItemModel
import belrorex.BelroRexViewModel

/**
 * The bindings array comes from mapBindings in the public constructor: slot 4 is the add button, 2
 * the list, 1 the refresh layout, 3 the empty text and 0 the root.
 */
class FragmentTradeObjectsManagementBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>,
) : FragmentTradeObjectsManagementBinding(
    bindingComponent, root, bindings[4] as FloatingActionButton,
    bindings[2] as RecyclerView, bindings[1] as SwipeRefreshLayout
) {

    val emptyView: TextView
    var itemListener: ListItemClickListener? = null
    /**
     * Starts with every bit set; the init block, which runs after this initializer, replaces it
     * with 8 through invalidateAll before any bind.
     */
    var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        emptyView = bindings[3] as TextView
        emptyView.tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 5,
            null, sViewsWithIds
        )
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 8 rather than OR-ing it in; 8 is in every mask (0xF, 0xD, 0xE), so the next
            // pass rebinds everything.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var result = true
        if (617 == variableId) {
            setState(variable as BelroRexViewModel?)
        } else {
            result = false
        }
        return result
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 watches the belroRexView LiveData and slot 1 the loading flag; each sets its
        // own dirty bit so only the dependent views rebind.
        return when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                onBelroRexViewChange(fieldId)
            }
            1 -> onLoadingChange(`object` as ObservableBoolean?, fieldId)
            else -> false
        }
    }

    override fun setState(state: BelroRexViewModel?) {
        this.mState = state
        synchronized(this) {
            // Bit 0x4 is in both 0xD and 0xE, so a new state re-registers both observables and
            // refreshes the list, the empty text and the spinner.
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    private fun onLoadingChange(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        // Only field id 0 marks the loading flag dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    fun onBelroRexViewChange(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var mDirtyFlagsCopy: Long
        synchronized(this) {
            mDirtyFlagsCopy = mDirtyFlags
            mDirtyFlags = 0
        }
        val state: BelroRexViewModel? = mState

        var itemsIsEmpty = false
        var emptyVisibility = 0
        var items: List<ItemClickItem>? = null
        var refreshing = false
        var loading: ObservableBoolean? = null
        var listenerStateOnTradeOb: ListItemClickListener? = null
        if (mDirtyFlagsCopy and 0xFL != 0L) {
            if (mDirtyFlagsCopy and 0xDL != 0L) {
                var belroRexView: LiveData<*>? = null
                if (state != null) {
                    // Without a state, the list LiveData and the listener stay null, and null is
                    // registered for slot 0 in place of any earlier list.
                    belroRexView = state.belroRexView
                    listenerStateOnTradeOb = itemListener
                    if (listenerStateOnTradeOb == null) {
                        listenerStateOnTradeOb = ListItemClickListener()
                        itemListener = listenerStateOnTradeOb
                    }
                    listenerStateOnTradeOb.viewModel = state
                }
                updateLiveDataRegistration(0, belroRexView)
                if (belroRexView != null) {
                    @Suppress("UNCHECKED_CAST")
                    items = belroRexView.value as List<ItemClickItem>?
                }
                // A null list counts as not empty, so with no state or no value yet the empty text
                // is hidden; an empty list gives VISIBLE, and a list of 3 gives GONE.
                itemsIsEmpty = if (items != null) items.isEmpty() else false
                if (mDirtyFlagsCopy and 0xDL != 0L) {
                    if (itemsIsEmpty) {
                        mDirtyFlagsCopy = mDirtyFlagsCopy or 0x20L
                    } else {
                        mDirtyFlagsCopy = mDirtyFlagsCopy or 0x10L
                    }
                }
                emptyVisibility = if (itemsIsEmpty) View.VISIBLE else View.GONE
            }
            if (mDirtyFlagsCopy and 0xEL != 0L) {
                if (state != null) {
                    loading = state.loading
                }
                updateRegistration(1, loading)
                // A missing state or flag means not refreshing, so the spinner is stopped.
                refreshing = if (loading != null) loading.get() else false
            }
        }
        // Writes use the same masks as the computations, so a change to the loading flag alone
        // (0x2) only calls setRefreshing and leaves the list and empty text untouched.
        if (mDirtyFlagsCopy and 0xDL != 0L) {
            emptyView.visibility = emptyVisibility
            BindingAdapters.bindRecyclerItems(
                recyclerView,
                items,
                listenerStateOnTradeOb,
                null,
                false,
                false,
                null,
                null
            )
        }
        if (mDirtyFlagsCopy and 0xEL != 0L) {
            refreshLayout.setRefreshing(refreshing)
        }
    }

    class ListItemClickListener : ItemClickListenerInterface {
        /**
         * Set by executeBindings before the listener is handed to the adapter; reading it before
         * that throws UninitializedPropertyAccessException.
         */
        lateinit var viewModel: BelroRexViewModel

        override fun onItemClick(view: View, item: ItemClickItem) {
            // The item is cast to TradeObjectItemModel, so the bound list must hold only that type
            // or a tap throws ClassCastException; the posted Event carries only the evneVex id.
            viewModel.openTradeObjectEvent.postValue(
                Event((item as TradeObjectItemModel).evneVex.id)
            )
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Tells mapBindings to place the view with id addOrgFb at index 4, where the
            // constructor reads the add button.
            sViewsWithIds!!.put(R.id.addOrgFb, 4)
        }
    }
}
