/*
 * Binds a product sales report screen to a ProductSalesViewModel: its itemsView LiveData fills the
 * RecyclerView, and its loading flag shows or hides the progress bar. The two image buttons call
 * sortAlphabetical and sortAmount. Changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and touches only the views whose inputs changed. The
 * two listener objects are created once and pointed at the current model on each bind.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.ListItem
import app.format.BindingAdapters
import app.reports.sales.ProductSalesViewModel
import com.melrinia.cashdesk.android.activity.R.id as ResourceIds

/**
 * Slot order from mapBindings: 0 is the root, 1 the second button, 2 the first button, 3 the list,
 * 4 the progress bar and 5 the header found by id.
 */
class FragmentSalesBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    views: Array<Any>
) :
    FragmentSalesBinding(
        component,
        root,
        views[2] as ImageButton,
        views[1] as ImageButton,
        views[4] as ProgressBar
    ) {
    /**
     * Bits: 0x1 for the items LiveData, 0x2 for loading, 0x4 for a new model and 0x8 for a full
     * invalidation. The -1 start is overwritten by invalidateAll in the init block, which runs
     * after this initialiser.
     */
    var mDirtyFlags: Long = -1
    val recyclerView: RecyclerView
    var azSortListener: AzSortClickListener? = null
    var sortOrderListener: SortOrderClickListener? = null
    /**
     * Bit 0x4 falls inside all three masks (0xc, 0xd and 0xe), so a new model rebinds the
     * listeners, the list and the progress bar.
     */
    override fun setViewModel(viewModel: ProductSalesViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Field id 0 marks the items LiveData dirty with 0x1. Any other id returns false and requests
     * no rebind.
     */
    fun onLiveDataChanged(fieldId: Int): Boolean {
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

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are taken and cleared under the lock, so changes made during the view updates
        // set fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listenerViewModel: ProductSalesViewModel? = mViewModel
        var viewModelItemsList: List<ListItem>? = null
        var viewModelLoadingGetVisibilityViewVISIBLEViewGONE = 0
        var getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily:
                SortOrderClickListener? = null
        var androidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily: AzSortClickListener? =
            null
        if (dirtyFlags and 0xfL != 0L) {
            // 0xc means model or invalidate; item or loading changes cannot alter the listeners.
            // With a null model, both listener locals stay null and the buttons lose their click
            // handlers.
            if (dirtyFlags and 0xcL != 0L) {
                if (listenerViewModel != null) {
                    // read viewModel.sortAlphabetical(android.view.View)

                    if (azSortListener == null) {
                        azSortListener = AzSortClickListener()
                    }
                    azSortListener!!.value = listenerViewModel
                    androidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily =
                        azSortListener
                    // read viewModel.sortAmount(android.view.View)

                    if (sortOrderListener == null) {
                        sortOrderListener = SortOrderClickListener()
                    }
                    sortOrderListener!!.value = listenerViewModel
                    getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily =
                        sortOrderListener
                }
            }
            if (dirtyFlags and 0xdL != 0L) {
                val getItemsViewGetValue: LiveData<List<ListItem>?>? =
                    listenerViewModel?.itemsView
                // Local id 0 ties this LiveData to onFieldChange. A null model passes null, which
                // drops the earlier registration and binds an empty item value.
                updateLiveDataRegistration(
                    0,
                    getItemsViewGetValue
                )
                viewModelItemsList = getItemsViewGetValue?.value
            }
            if (dirtyFlags and 0xeL != 0L) {
                val viewModelLoading: ObservableBoolean? = listenerViewModel?.loading
                // Local id 1 sends changes to the loading flag to onLoadingChange.
                updateRegistration(
                    1,
                    viewModelLoading
                ) // androidx.databinding.ObservableBoolean
                // A null observable counts as not loading, so the bar is GONE; true gives VISIBLE.
                viewModelLoadingGetVisibilityViewVISIBLEViewGONE =
                    if ((viewModelLoading?.get() ?: false)) {
                        if (dirtyFlags and 0xeL != 0L) {
                            dirtyFlags =
                                dirtyFlags or 0x20L
                        }
                        View.VISIBLE
                    } else {
                        if (dirtyFlags and 0xeL != 0L) {
                            dirtyFlags =
                                dirtyFlags or 0x10L
                        }
                        View.GONE
                    }
            }
        }
        if (dirtyFlags and 0xcL != 0L) {
            firstImageButton.setOnClickListener(
                androidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily
            )

            secondImageButton.setOnClickListener(
                getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily
            )
        }
        if (dirtyFlags and 0xdL != 0L) {
            BindingAdapters.bindRecyclerItems(
                recyclerView,
                viewModelItemsList,
                null,
                null,
                false,
                false,
                null,
                null
            )
        }
        if (dirtyFlags and 0xeL != 0L) {
            loadingIndicator.visibility = viewModelLoadingGetVisibilityViewVISIBLEViewGONE
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * 0x8 alone passes every section mask, so the next pass redoes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Local id 0 is the items LiveData and local id 1 is the loading flag. Other ids return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onLiveDataChanged(fieldId)

            1 -> return onLoadingChange(observable as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * Field id 0 sets 0x2, which passes only mask 0xe, so only the progress bar is updated.
     */
    private fun onLoadingChange(viewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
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
     * Only variable id 617 is accepted; it must hold a ProductSalesViewModel or null, or the cast
     * throws.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setViewModel(variable as ProductSalesViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Forwards clicks to sortAlphabetical on the current model. value must be set by
     * executeBindings before any click, or the !! throws.
     */
    class AzSortClickListener : View.OnClickListener {
        var value: ProductSalesViewModel? = null

        override fun onClick(arg0: View) {
            this.value!!.sortAlphabetical(arg0)
        }
    }

    /**
     * Works like AzSortClickListener but calls sortAmount.
     */
    class SortOrderClickListener : View.OnClickListener {
        var value: ProductSalesViewModel? = null

        override fun onClick(arg0: View) {
            this.value!!.sortAmount(arg0)
        }
    }

    /**
     * Only the header, at slot 5, is placed by id. The other five slots are not in this table.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(ResourceIds.headerContraintLayout, 5)
        }
    }

    /**
     * This runs after the superclass has stored the buttons and the progress bar, so their tags
     * can be cleared here. recyclerView and the root come from the same array.
     */
    init {
        firstImageButton.tag = null
        secondImageButton.tag = null
        val mboundView0 = views[0] as ConstraintLayout
        mboundView0.tag = null
        recyclerView = views[3] as RecyclerView
        recyclerView.tag = null
        loadingIndicator.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills a 6-slot array, which the private constructor casts by index.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

}
