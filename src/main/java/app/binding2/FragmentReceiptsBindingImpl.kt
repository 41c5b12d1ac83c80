/*
 * Binds the receipts list screen to a ReceiptsViewModel: its item LiveData fills the RecyclerView
 * and drives the empty-state layout, its loading observable drives the swipe-refresh spinner, and
 * a button opens search. Observer callbacks reach onFieldChange, which sets bits in mDirtyFlags;
 * setModel and invalidateAll set bits too and request a rebind. executeBindings swaps the bits out
 * under the lock and re-applies only the views they cover. Along the way it re-points two cached
 * click listeners at the current model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.base.ListItem as ItemClickItem
import app.base.ItemClickCallback
import app.format.BindingAdapters
import app.receipts.ReceiptsViewModel
import app.receipts.ReceiptsEnterNavigator
import app.receipts.SearchReceiptsNavAction
import com.melrinia.cashdesk.android.activity.R

class FragmentReceiptsBindingImpl : FragmentReceiptsBinding {

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.icon_receipts_empty, 5)
            sViewsWithIds.put(R.id.text_empty_title, 6)
            sViewsWithIds.put(R.id.text_empty_subtitle, 7)
        }
    }

    /**
     * Both listeners are built once and reused; each pass only changes the model they point to.
     */
    var navigateClickListener: NavigateClickListenerImpl? = null
    var itemClickListener: ItemClickListenerImpl? = null
    /**
     * Bits: 0x1 items changed, 0x2 loading changed, 0x4 model replaced, 0x8 full rebind. The value
     * -1 keeps every bit pending until the constructor's invalidateAll sets 0x8.
     */
    var mDirtyFlags: Long = -1

    val recyclerView: RecyclerView
    val emptyLayout: LinearLayout
    val retryButton: Button

    /**
     * mapBindings fills eight slots: 0 the root ConstraintLayout, 1 the swipe-refresh layout, 2
     * the recycler, 3 the empty-state layout and 4 the button. Slots 5 to 7 are the empty icon,
     * title and subtitle, located through sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 8, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
        : super(bindingComponent, root
        , bindings[1] as SwipeRefreshLayout
    ) {

        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView = bindings[2] as RecyclerView
        this.recyclerView.setTag(null)
        this.emptyLayout = bindings[3] as LinearLayout
        this.emptyLayout.setTag(null)
        this.refreshLayout.setTag(null)
        this.retryButton = bindings[4] as Button
        this.retryButton.setTag(null)
        this.setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (617 == variableId) {
            setModel(variable as ReceiptsViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    override fun setModel(model: ReceiptsViewModel?) {
        this.mModel = model
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new model refreshes the list, empty view, button
            // listener and spinner.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot used in executeBindings: 0 for the items LiveData, 1 for the
        // loading observable. Only fieldId 0 sets a bit; anything else returns false and nothing
        // is rebound.
        when (localFieldId) {
            0 -> return onChangeModelItems(fieldId)
            1 -> return onChangeModelLoading(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }
    fun onChangeModelItems(fieldId: Int): Boolean {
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
    private fun onChangeModelLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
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

    /**
     * Masks: 0xd (items, model, full) covers the list, item clicks and empty view; 0xc (model,
     * full) covers the button listener; 0xe (loading, model, full) covers the spinner. A loading
     * change alone, 0x2, only re-runs setRefreshing.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = mModel
        var modelLoading: ObservableBoolean? = null
        var modelLoadingBoolean = false
        var itemClick: ItemClickListenerImpl? = null
        var itemsList: List<ItemClickItem>? = null
        var navigateClick: NavigateClickListenerImpl? = null
        var itemsListEmpty = false

        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                var modelItems: LiveData<*>? = null
                if (model != null) {
                    modelItems = model.receiptItemsLive
                    var listener = itemClickListener
                    if (listener == null) {
                        listener = ItemClickListenerImpl()
                        itemClickListener = listener
                    }
                    listener.value = model
                    itemClick = listener
                }
                // With no model this passes null, which drops the observer on any earlier
                // LiveData.
                updateLiveDataRegistration(0, modelItems)
                if (modelItems != null) {
                    // The LiveData is read untyped and cast to a list of items; a null value
                    // leaves itemsList null.
                    itemsList = modelItems.value as List<ItemClickItem>?
                }
                // bindVisibility gets true only for a non-null list with no items. A null list
                // passes false, the same as a filled one.
                if (itemsList != null) {
                    itemsListEmpty = itemsList.isEmpty()
                }
            }
            // Without a model navigateClick stays null, so setOnClickListener(null) removes any
            // earlier listener.
            if ((dirtyFlags and 0xcL) != 0L && model != null) {
                var listener = navigateClickListener
                if (listener == null) {
                    listener = NavigateClickListenerImpl()
                    navigateClickListener = listener
                }
                listener.value = model
                navigateClick = listener
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                // A null model or loading observable leaves the spinner off, because
                // modelLoadingBoolean starts false.
                modelLoading = model?.loading
                updateRegistration(1, modelLoading)
                if (modelLoading != null) {
                    modelLoadingBoolean = modelLoading.get()
                }
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            BindingAdapters.bindRecyclerItems(this.recyclerView, itemsList, itemClick, null, false, false, null, null)
            BindingAdapters.bindVisibility(this.emptyLayout, itemsListEmpty)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.retryButton.setOnClickListener(navigateClick)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.refreshLayout.setRefreshing(modelLoadingBoolean)
        }
    }

    class ItemClickListenerImpl: ItemClickCallback {

        /**
         * lateinit: executeBindings assigns it before passing the listener to bindRecyclerItems,
         * and reading it earlier throws.
         */
        lateinit var value: ReceiptsViewModel

        override fun onItemClick(view: View, item: ItemClickItem) {
            val model = value

            // ReceiptsEnterNavigator(view, item, null) is launched as the coroutine body in the
            // model's viewModelScope, so it runs in, and is cancelled with, that scope.
            model.viewModelScope.launch(
                block = ReceiptsEnterNavigator(view, item, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
    class NavigateClickListenerImpl: View.OnClickListener {

        lateinit var value: ReceiptsViewModel

        override fun onClick(view: View) {
            val model = value
            val controller = view.findNavController()
            val searchText = model.searchQuery.value
            // Navigates with the clicked view's NavController to the search action. It passes the
            // current search query, or an empty string when none is set.
            controller.navigate(SearchReceiptsNavAction(searchText ?: ""))
        }

    }
}
