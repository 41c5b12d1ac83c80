/*
 * Binds a purchase invoice list screen to its view model: the invoice list fills a RecyclerView,
 * an empty-list layout is shown, and the loading flag drives the refresh spinner. Setting the view
 * model, invalidation and observed changes each set a bit in dirtyFlags and request a rebind.
 * executeBindings then reads those bits to decide which views to refresh. Two nested handler
 * classes carry the view model into item click and long-click callbacks.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.Event
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import purchaseinvoice.PurchaseInvoicesViewModel
import purchaseinvoice.select
import purchaseinvoice2.PurchaseInvoicesItemModel

/**
 * The superclass receives the mapped views by slot: slot 5 as the add button, slot 3 as rootLayout
 * and slot 1 as refreshLayout.
 */
class PurchaseInvoicesBinding private constructor(
    component: DataBindingComponent?, view: View, os: Array<Any?>,
) : FragmentPurchaseInvoicesBinding(
    component, view, os[5] as FloatingActionButton, os[3] as ConstraintLayout,
    os[1] as SwipeRefreshLayout
) {
    /**
     * Bits: 0x1 invoices changed, 0x2 loading changed, 0x4 view model replaced, 0x8 full
     * invalidation. Starting at -1 sets every bit, so nothing is skipped before the first pass.
     */
    var dirtyFlags: Long = -1

    /**
     * Created lazily in executeBindings and reused, so the RecyclerView keeps receiving the same
     * callback instances.
     */
    var clickHandler: ItemClickHandler? = null
    var sendHandler: ItemSendHandler? = null

    @JvmField
    val recyclerView: RecyclerView

    /**
     * Maps 8 view slots from the layout, using sViewsWithIds for views found by id.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    /**
     * Clears the view tags left from mapping and attaches this binding to the root view. It then
     * forces a complete first bind.
     */
    init {
        rootLayout.tag = null
        (os[0] as ConstraintLayout).tag = null
        recyclerView = os[2] as RecyclerView
        recyclerView.tag = null
        refreshLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setViewModel(viewModel: PurchaseInvoicesViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        // 617 is the binding variable id of the view model
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * localFieldId matches the slot passed at registration: 0 is the invoices LiveData, 1 is the
     * loading flag.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onLiveDataChanged(fieldId)
            1 -> onLiveDataChangedIsSyncing(fieldId)
            else -> false
        }
    }

    /**
     * Only a whole-object change (BR._all) marks the list dirty. Returning true tells the
     * framework that a rebind is needed.
     */
    fun onLiveDataChanged(id: Int): Boolean {
        when (id) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onLiveDataChangedIsSyncing(id: Int): Boolean {
        when (id) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives during this pass sets
     * fresh bits and schedules another pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewModelIsSyncing: ObservableBoolean? = null
        var clickHandlerKt: ItemClickHandler? = null
        var sendHandlerKt: ItemSendHandler? = null
        var viewModelInvoicesJavaUtilListOfListItemEmptyViewModelInvoicesGetViewVISIBLEViewViewGONE = 0
        var viewModelIsSyncingGet = false
        var javaLangObjectViewModelInvoicesGet: List<ListItem>? = null

        // 0xd covers invoices, view model or full invalidation. 0xe covers loading, view model or
        // full invalidation.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                var viewModelInvoices: LiveData<out List<ListItem>?>? = null
                // With no view model, both handlers stay null and the invoices registration below
                // receives null, so nothing is observed.
                if (viewModel != null) {
                    // read viewModel.invoices
                    viewModelInvoices = viewModel.invoices
                    clickHandlerKt = this.clickHandler
                    if (clickHandlerKt == null) {
                        clickHandlerKt = ItemClickHandler()
                        this.clickHandler = clickHandlerKt
                    }
                    clickHandlerKt.viewModel = viewModel
                    sendHandlerKt = this.sendHandler
                    if (sendHandlerKt == null) {
                        sendHandlerKt = ItemSendHandler()
                        this.sendHandler = sendHandlerKt
                    }
                    sendHandlerKt.viewModel = viewModel
                }
                // Re-registering slot 0 replaces any LiveData observed before. A new view model's
                // list is therefore the one that triggers onFieldChange.
                updateLiveDataRegistration(0, viewModelInvoices)

                if (viewModelInvoices != null) {
                    // read viewModel.invoices.getValue()
                    javaLangObjectViewModelInvoicesGet = viewModelInvoices.value
                }

                // A null list counts as not empty. For example, an empty list gives VISIBLE for
                // rootLayout, while null or three items give GONE.
                val viewModelInvoicesJavaUtilListOfListItemEmpty =
                    javaLangObjectViewModelInvoicesGet?.isEmpty() ?: false
                dirtyFlags = if (viewModelInvoicesJavaUtilListOfListItemEmpty) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
                viewModelInvoicesJavaUtilListOfListItemEmptyViewModelInvoicesGetViewVISIBLEViewViewGONE =
                    if (!viewModelInvoicesJavaUtilListOfListItemEmpty) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelIsSyncing = viewModel.loading
                }
                updateRegistration(1, viewModelIsSyncing)

                // A missing loading flag is read as false, so the spinner stops.
                viewModelIsSyncingGet = viewModelIsSyncing?.get() ?: false
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.rootLayout.visibility =
                viewModelInvoicesJavaUtilListOfListItemEmptyViewModelInvoicesGetViewVISIBLEViewViewGONE
            BindingAdapters.bindRecyclerItems(
                this.recyclerView,
                javaLangObjectViewModelInvoicesGet,
                clickHandlerKt,
                sendHandlerKt,
                false,
                false,
                null,
                null
            )
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.refreshLayout.isRefreshing = viewModelIsSyncingGet
        }
    }

    /**
     * True while any dirty bit remains from a set, a change or an invalidation not yet executed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Overwrites rather than ORs. Bit 0x8 alone is enough to run both update sections.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Unknown variable ids return false so the caller can tell that the variable was not accepted.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setViewModel(variable as PurchaseInvoicesViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * viewModel must be set before the first click. executeBindings assigns it whenever a view
     * model is bound.
     */
    class ItemClickHandler : ItemClickCallback {
        var viewModel: PurchaseInvoicesViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {
            val viewModel = viewModel!!
            // select runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
            // view model is cleared.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { viewModel.select(item, view) }
            )
        }
    }

    class ItemSendHandler : ItemLongClickCallback {
        var viewModel: PurchaseInvoicesViewModel? = null

        /**
         * Every list item is expected to be a PurchaseInvoicesItemModel. Any other type makes the
         * cast throw.
         */
        override fun onItemLongClick(view: View, listItem: ListItem) {
            val viewModel = viewModel!!
            val invoiceModel = listItem as PurchaseInvoicesItemModel
            val invoice = invoiceModel.purchaseInvoiceEntity
            // Only unsent invoices raise an event. postValue allows the long-click to publish from
            // any thread.
            if (!invoice.isSent)
                viewModel.invoiceEvent.postValue(Event(invoice))
        }
    }

    companion object {
        /**
         * Maps layout ids to slot indices in the mapped views array. Slot 5 is later passed to the
         * superclass as the add button.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.view_fab_shadow, 4)
            sViewsWithIds.put(R.id.addButton, 5)
            sViewsWithIds.put(R.id.imageView, 6)
            sViewsWithIds.put(R.id.textTitleEmpty, 7)
        }
    }
}
