/*
 * Binds a purchase invoice screen to a PurchaseInvoiceViewModel: an item list, a query text field
 * with two-way binding, a loading bar, an approve button and an empty-state layout. setViewModel
 * and the observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes those bits, reads the view model's itemModels LiveData and its PurchaseInvoiceObservable,
 * and writes only the views whose masks match. Three small listener classes are created once, kept
 * in fields and given the current view model on each matching pass, so they act on whichever view
 * model was bound last. Edits to orderNameText flow back through textChangeListener into the
 * observable's query.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import app.base.Event
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.model.PurchaseInvoiceItemModel
import app.purchaseinvoice.PurchaseInvoiceObservable
import app.purchaseinvoice.sendDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mapBindings fills a 16-slot array. Slots 0 to 6 hold views found by tag, and viewIdIndexes
 * places the remaining views by id in slots 7 to 15; the super constructor receives the slots this
 * binding exposes.
 */
class FragmentPurchaseInvoiceBindingImpl private constructor(bindingComponent: DataBindingComponent?,root: View,
    _bindings: Array<Any?>
) : PurchaseInvoiceBinding(bindingComponent, root
        , _bindings[4] as Button
        , _bindings[15] as FloatingActionButton
        , _bindings[13] as FloatingActionsMenu
        , _bindings[14] as FloatingActionButton
        , _bindings[6] as ConstraintLayout
        , _bindings[5] as ProgressBar
        , _bindings[1] as RecyclerView
        , _bindings[2] as TextView
        , _bindings[3] as TextView
        , _bindings[12] as View

        ) {
    /**
     * Listener instances are reused across passes: executeBindings creates each one on first need
     * and afterwards only replaces its viewModel.
     */
    @JvmField var mDetailClickListener: PurchaseItemDetailClickListener? = null
    @JvmField var mSelectionListener: PurchaseItemSelectionListener? = null
    @JvmField var mAddItemClickListener: AddItemClickListener? = null

    // Two-way binding: writes the edited text back into the invoice query
    @JvmField val textChangeListener: InverseBindingListener = object : InverseBindingListener {
        // Reads the current text and stores it as the observable's query; with no view model
        // nothing is written. notifyPropertyChanged(439) reaches onChangeViewModel, which sets
        // 0x10, so the next pass writes the query back into the field.
        override fun onChange() {
            val callbackArg = TextViewBindingAdapter.getTextString(orderNameText)
            val invoiceObservable = mViewModel?.observable
            if (invoiceObservable != null) {
                invoiceObservable.query = callbackArg
                invoiceObservable.notifyPropertyChanged(439)
            }
        }
    }
    /**
     * Bits are 0x1 for the observable itself, 0x2 for the itemModels LiveData, 0x4 for the view
     * model, 0x10 for id 439 (query), 0x20 for id 531 (empty), 0x40 for id 398 (refreshing) and
     * 0x80 for a full invalidation; bits 256 and above are set only inside executeBindings. The
     * value starts at -1 until init calls invalidateAll.
     */
    @JvmField var mDirtyFlags: Long = -1
    constructor(view:View,bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, FragmentPurchaseInvoiceBindingImpl.viewIdIndexes)
        )


    /**
     * Clears the tags on the bound views and schedules the first full bind, which also attaches
     * the text watcher and the click listener.
     */
    init {
        this.approveButton.setTag(null);
        this.layout.setTag(null);
        (_bindings[0] as ConstraintLayout).setTag(null);
        this.loadingBar.setTag(null);
        this.operations.setTag(null);
        this.orderCostText.setTag(null);
        this.orderNameText.setTag(null);
        setRootTag(root);
        invalidateAll()
    }
    override fun setViewModel(viewModel:PurchaseInvoiceViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x4 is in every view mask except the text watcher's, so a new view model
            // rewrites all other views.
            mDirtyFlags = mDirtyFlags or 4
        }
        // The observable and LiveData registrations move to the new view model only on the next
        // executeBindings pass.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

     public override fun invalidateAll() {
        synchronized(this) {
                // 128 is 0x80, which every mask in executeBindings includes, so the next pass
                // writes all views and attaches the text watcher.
                mDirtyFlags = 128
        }
        requestRebind();
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                // Local field 0 is the view model's observable; the cast result is unused, and
                // onChangeViewModel works from the field id alone.
                `object` as PurchaseInvoiceObservable?
                onChangeViewModel(fieldId)
            }
            1 -> onChangeViewModelItemsLiveData(`object` as LiveData<*>?, fieldId)
            else -> false
        }
    }
    fun onChangeViewModel(fieldId: Int): Boolean {
        // Field 0 means the observable object changed as a whole, while 439, 531 and 398 are
        // single properties, each mapped to its own bit; any other id returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        if (fieldId == 439) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        if (fieldId == 531) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            return true
        }
        if (fieldId == 398) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelItemsLiveData(itemsLiveData: LiveData<*>?,fieldId: Int): Boolean {
        // Only a whole-value LiveData update (field 0) is tracked; it sets 0x2, which the list
        // mask 0x86 picks up.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    /**
     * Id 617 stores the view model; 605 is accepted and returns true, but its value is neither
     * stored nor bound; any other id returns false.
     */
    override public fun setVariable(variableId: Int,variable: Any?): Boolean {
        return when {
            617 == variableId -> {
                setViewModel(variable as PurchaseInvoiceViewModel?)
                true
            }
            605 == variableId -> {
                true
            }
            else -> false
        }
    }
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change arriving during the pass
            // triggers a fresh pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewModelOnSelectItem: PurchaseItemSelectionListener?
        var viewModelItemsLiveDataValue: List<*>?
        var viewModelItemsLiveDataVisibility: Int
        var progressVisibility: Int
        var invoiceItemViewModelsVisibility: Int
        var invoiceItemsTotalVisibility: Int
        var invoiceObservableStateValue: PurchaseItemDetailClickListener?
        var viewModelOnAddItem: AddItemClickListener?
        var invoiceObservableQuery: String?

        if ((dirtyFlags and 0xf7L) != 0L) {

            progressVisibility = 8

               // The list section runs when the view model, its itemModels or everything changed
               // (0x86).
               if ((dirtyFlags and 0x86L) != 0L) {
                    var viewModelItemsLiveData: LiveData<*>?
                    if (viewModel != null) {
                        invoiceObservableStateValue = mDetailClickListener
                        if (invoiceObservableStateValue == null) {
                            invoiceObservableStateValue = PurchaseItemDetailClickListener()
                            mDetailClickListener = invoiceObservableStateValue
                        }
                        invoiceObservableStateValue.viewModel = viewModel
                        viewModelItemsLiveData = viewModel.itemModels
                        viewModelOnSelectItem = mSelectionListener
                        if (viewModelOnSelectItem == null) {
                            viewModelOnSelectItem = PurchaseItemSelectionListener()
                            mSelectionListener = viewModelOnSelectItem
                        }
                        viewModelOnSelectItem.viewModel = viewModel
                    }
                    else {
                        invoiceObservableStateValue = null
                        viewModelItemsLiveData = null
                        viewModelOnSelectItem = null
                    }
                    // Moves the LiveData observer to the current itemModels, or removes it when
                    // there is no view model.
                    updateLiveDataRegistration(1, viewModelItemsLiveData)
                    viewModelItemsLiveDataValue = viewModelItemsLiveData?.value as List<*>?
                    val viewModelItemsLiveDataListIsEmpty = viewModelItemsLiveDataValue?.isEmpty() ?: false
                    if ((dirtyFlags and 0x86L) != 0L) {
                        if(viewModelItemsLiveDataListIsEmpty) {
                                // Bits 10240, 5120, 32768, 16384, 512 and 256 only record which
                                // branch was taken; no mask below tests them.
                                dirtyFlags = dirtyFlags or 10240L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 5120L
                        }
                    }
                    if(viewModelItemsLiveDataListIsEmpty) {
                        viewModelItemsLiveDataVisibility = 0
                        invoiceItemViewModelsVisibility = 8
                    }
                    else {
                        viewModelItemsLiveDataVisibility = 8
                        invoiceItemViewModelsVisibility = 0
                    }
               }
               else {
                    invoiceObservableStateValue = null
                    viewModelItemsLiveDataValue = null
                    viewModelOnSelectItem = null
                    invoiceItemViewModelsVisibility = 0
                    viewModelItemsLiveDataVisibility = 0
               }

               if ((dirtyFlags and 0xf5L) != 0L) {
                    val invoiceObservableMutableState: PurchaseInvoiceObservable? = viewModel?.observable
                    // Registers the current observable as local field 0, so its property changes
                    // reach onChangeViewModel.
                    updateRegistration(0, invoiceObservableMutableState)

                    if ((dirtyFlags and 0xa5L) != 0L) {
                        // approveButton is shown (0) only when the observable reports empty; a
                        // null observable counts as not empty and hides the button (8).
                        val viewModelEmpty = invoiceObservableMutableState?.empty ?: false
                        if ((dirtyFlags and 0xa5L) != 0L) {
                            if(viewModelEmpty) {
                                    dirtyFlags = dirtyFlags or 32768L
                            }
                            else {
                                    dirtyFlags = dirtyFlags or 16384L
                            }
                        }
                        if(!viewModelEmpty) {
                            invoiceItemsTotalVisibility = 8
                        }
                        else {
                            invoiceItemsTotalVisibility = 0
                        }
                    }
                    else {
                        invoiceItemsTotalVisibility = 0
                    }

                    if ((dirtyFlags and 0xc5L) != 0L) {
                        // The loading bar starts GONE (8) and becomes VISIBLE (0) only when
                        // refreshing is true; a null observable leaves it hidden.
                        val viewModelRefreshing = invoiceObservableMutableState?.refreshing ?: false
                        if ((dirtyFlags and 0xc5L) != 0L) {
                            if(viewModelRefreshing) {
                                dirtyFlags = dirtyFlags or 512
                            }
                            else {
                                dirtyFlags = dirtyFlags or 256
                            }
                        }
                        if(viewModelRefreshing) {
                            progressVisibility = 0
                        }
                    }
                    else {
                        progressVisibility = 0
                    }

                    if ((dirtyFlags and 0x95L) != 0L && invoiceObservableMutableState != null) {
                        // The query is read only when mask 0x95 matches; otherwise it stays null,
                        // but orderNameText is not written either, so that null is never applied.
                        invoiceObservableQuery = invoiceObservableMutableState.query
                    }
                    else {
                        invoiceObservableQuery = null
                    }
               }
               else {
                    progressVisibility = 0
                    invoiceObservableQuery = null
                    invoiceItemsTotalVisibility = 0
               }

               // The click listener is refreshed only when the view model changed or on a full
               // bind; with no view model it becomes null and approveButton's listener is cleared.
               if ((dirtyFlags and 0x84L) != 0L && viewModel != null) {
                    viewModelOnAddItem = mAddItemClickListener
                    if (viewModelOnAddItem == null) {
                        viewModelOnAddItem = AddItemClickListener()
                        mAddItemClickListener = viewModelOnAddItem
                    }
                    viewModelOnAddItem.viewModel = viewModel
               }
               else {
                    viewModelOnAddItem = null
               }

        }
        else {
            // These defaults are never written, because every view mask below lies within 0xf7.
            invoiceItemsTotalVisibility = 0

            viewModelOnAddItem = null

            viewModelItemsLiveDataValue = null

            viewModelOnSelectItem = null

            invoiceObservableStateValue = null

            viewModelItemsLiveDataVisibility = 0

            invoiceObservableQuery = null

            invoiceItemViewModelsVisibility = 0

            progressVisibility = 0
        }

            if ((dirtyFlags and 0x84L) != 0L) {
                this.approveButton.setOnClickListener(viewModelOnAddItem)
            }

            if ((dirtyFlags and 0xa5L) != 0L) {
                this.approveButton.setVisibility(invoiceItemsTotalVisibility)
            }

            if ((dirtyFlags and 0x86L) != 0L) {
                this.layout.setVisibility(viewModelItemsLiveDataVisibility)
                // Passes the items cast to List<ListItem>, together with the selection listener
                // (an ItemClickCallback) and the detail listener (an ItemLongClickCallback); the
                // remaining arguments are fixed.
                BindingAdapters.bindRecyclerItems(this.operations, viewModelItemsLiveDataValue as List<ListItem>?,viewModelOnSelectItem,
                            invoiceObservableStateValue,
                            false,
                            false, null, null);

                this.orderCostText.setVisibility(invoiceItemViewModelsVisibility)
                this.orderNameText.setVisibility(invoiceItemViewModelsVisibility)
            }

            if ((dirtyFlags and 0xc5L) != 0L) {
                this.loadingBar.setVisibility(progressVisibility)
            }

            if ((dirtyFlags and 0x95L) != 0L) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNameText, invoiceObservableQuery)
            }

            if ((dirtyFlags and 0x80L) != 0L) {

                    // The text watcher is attached only on a full bind, and this is the only place
                    // textChangeListener is hooked up.
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.orderNameText, null, null, null, textChangeListener)
            }

    }

    class PurchaseItemSelectionListener: ItemClickCallback {
         @JvmField var viewModel:PurchaseInvoiceViewModel? = null

        /**
         * Toggles the clicked item's uuid in the view model's selectedUuids, then calls
         * updateSelection; items that are not a PurchaseInvoiceItemModel are ignored.
         */
        override fun onItemClick(view:View?,item:ListItem) {
            val invoiceObservableStateValue = viewModel!!
            if (item is PurchaseInvoiceItemModel) {
                val selected = invoiceObservableStateValue.selectedUuids
                val itemModelItemEntityUuid = item.purchaseInvoiceItemEntity.uuid
                if (selected.contains(itemModelItemEntityUuid)) selected.remove(itemModelItemEntityUuid)
                else selected.add(itemModelItemEntityUuid)
                invoiceObservableStateValue.updateSelection()
            }
        }
    }
    class PurchaseItemDetailClickListener: ItemLongClickCallback {
         @JvmField var viewModel:PurchaseInvoiceViewModel? = null

        override fun onItemLongClick(view:View?,item:ListItem?) {
            val invoiceObservableStateValue = viewModel!!
            // Posts the item's entity, wrapped in an Event, to deleteItemEvent; postValue allows
            // this call from any thread.
            invoiceObservableStateValue.deleteItemEvent.postValue(Event((item as PurchaseInvoiceItemModel).purchaseInvoiceItemEntity))
        }
    }
    class AddItemClickListener: View.OnClickListener {
         @JvmField var viewModel:PurchaseInvoiceViewModel? = null

        override fun onClick(v:View?) {
            // Uses the view model assigned during the last matching executeBindings pass, and
            // sendDocument runs on the IO dispatcher.
            val viewModel = viewModel!!
            // Starts sendDocument in the view model's scope, so the work is cancelled when the
            // view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = { viewModel.sendDocument() })
        }
    }
    companion object {
        /**
         * Gives slots 7 to 15 to views that are located by id rather than by tag; slots 12 to 15
         * go to the super constructor as the shadow view, the button menu and its two buttons.
         */
        @JvmField val viewIdIndexes:SparseIntArray = SparseIntArray().apply { put(R.id.focus_thief, 7)
put(R.id.editItemScrollView, 8)
put(R.id.imageView, 9)
put(R.id.textTitleEmpty, 10)
put(R.id.textSubtitleEmpty, 11)
put(R.id.view_fab_shadow, 12)
put(R.id.fab_menu, 13)
put(R.id.fab_scan_items, 14)
put(R.id.fab_add_items, 15)
        }
    }
}
