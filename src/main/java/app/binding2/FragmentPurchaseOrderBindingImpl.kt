/*
 * Binds a purchase-order screen's views to a PurchaseOrderViewModel and tracks changes in a
 * bitmask of dirty flags. Setters and observer callbacks OR bits into dirtyFlags under the object
 * lock and ask for a rebind. executeBindings then takes and clears the mask, reads only the
 * view-model values whose bits are set, and pushes visibility, text, list items and click handlers
 * to the views. Three observables are watched through local field ids: 0 for the loading flag, 1
 * for the summary form state and 2 for the items LiveData. onFieldChange routes each of their
 * change events to the matching mark method, while the nested listener classes forward clicks and
 * long clicks to the view model.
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
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.format.BindingAdapters
import app.base.Event
import app.base.ItemLongClickCallback
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.addPurchaseItem
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel
import purchaseorderitem.PurchaseOrderItemItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.purchaseorder.OrderFormState
import app.purchaseorder.send

/**
 * Takes each view from the array built by mapBindings at the slot the layout assigned it, so a
 * cast throws if the layout and these indices disagree.
 */
class FragmentPurchaseOrderBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        os: Array<Any?>
) : PurchaseOrderBinding(component, view,
        os[5] as Button, os[9] as Button, os[6] as Button,
        os[8] as ConstraintLayout, os[7] as ProgressBar, os[2] as RecyclerView,
        os[3] as TextView, os[4] as TextView) {

    /**
     * Collects up to 16 views from the inflated tree into one array; slots 10 to 15 are filled by
     * resource-id lookup through sViewsWithIds rather than by binding tags.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.editItemScrollView, 10)
            sViewsWithIds.put(R.id.text_quantity_title, 11)
            sViewsWithIds.put(R.id.text_total_title, 12)
            sViewsWithIds.put(R.id.imageView, 13)
            sViewsWithIds.put(R.id.textTitleEmpty, 14)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 15)
        }
    }

    // listeners
    var selectListener: ItemSelectListener? = null
    /**
     * These listener fields start null and are created on the first pass that has a non-null view
     * model, then reused; each later pass only points their viewModel at the current model.
     */
    var submitClickListener: SubmitClickListener? = null
    var addClickListener: AddClickListener? = null

    // Inverse Binding Event Handlers

    val quantityWatcher = object : InverseBindingListener {
        // Runs when titleText changes; if the view model or its summary is null the edit is
        // dropped. Notifying 439 afterwards reaches markPropertyDirty and sets bit 0x20, so
        // titleText is set again on the next pass, and setText leaves the view alone when its text
        // already matches.
        override fun onChange() {
            // Writes the edited title back into viewModel.summary
            val callbackArg0 = TextViewBindingAdapter.getTextString(titleText)
            val viewModel = this@FragmentPurchaseOrderBindingImpl.mPurchaseOrder
            if (viewModel != null) {
                val viewModelSummary: OrderFormState? = viewModel.summary
                if (viewModelSummary != null) {
                    viewModelSummary.title = callbackArg0
                    viewModelSummary.notifyPropertyChanged(439)
                }
            }
        }
    }
    /**
     * Same pattern for totalText: the edit goes to summary.description, and id 583 becomes bit
     * 0x40, which re-runs setText on totalText.
     */
    val totalWatcher = object : InverseBindingListener {
        override fun onChange() {
            // Writes the edited description back into viewModel.summary
            val callbackArg0 = TextViewBindingAdapter.getTextString(totalText)
            val viewModel = this@FragmentPurchaseOrderBindingImpl.mPurchaseOrder
            if (viewModel != null) {
                val viewModelSummary: OrderFormState? = viewModel.summary
                if (viewModelSummary != null) {
                    viewModelSummary.description = callbackArg0
                    viewModelSummary.notifyPropertyChanged(583)
                }
            }
        }
    }
    /**
     * Starts with every bit set, but init replaces it with 0x200 through invalidateAll. Bits: 0x1
     * loading, 0x2 summary object, 0x4 items LiveData, 0x8 view model variable,
     * 0x20/0x40/0x80/0x100 single summary properties, 0x200 full rebind.
     */
    var dirtyFlags: Long = -1L
    /**
     * os[1] is not passed to the superclass, so this class keeps it itself; it is shown when the
     * item list is non-empty.
     */
    val itemsContainer: ConstraintLayout

    init {
        // Clearing the tags drops the binding markers that mapBindings read to locate these views.
        this.firstButton.setTag(null)
        this.secondButton.setTag(null)
        this.thirdButton.setTag(null)
        this.rootLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.itemsContainer = os[1] as ConstraintLayout
        this.itemsContainer.setTag(null)
        this.progressBar.setTag(null)
        this.itemsList.setTag(null)
        this.titleText.setTag(null)
        this.totalText.setTag(null)
        setRootTag(view)
        // Queues the first full pass, which is also the only kind of pass that installs the text
        // watchers.
        invalidateAll()
    }

    /**
     * The field is written before bit 0x8 is set, so the pass that follows sees the new model. Bit
     * 0x8 lies in every mask of executeBindings except the watcher-only 0x200 check, so a new
     * model refreshes the list, visibility, texts and click listeners; 617 is then reported to
     * observers of this binding.
     */
    override fun setPurchaseOrder(purchaseOrder: PurchaseOrderViewModel?) {
        this.mPurchaseOrder = purchaseOrder
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Handles changes on the summary (local field 1). Id 0 means the whole object changed and sets
     * 0x2; 439, 583, 533 and 532 set one bit each, so only the views reading that property rebind.
     * For example, 533 sets 0x80, which lies in 0x28a and re-reads enabled for firstButton. Any
     * other id returns false and causes no rebind.
     */
    fun markPropertyDirty(field: Int): Boolean {
        if (field == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        if (field == 439) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        if (field == 583) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        if (field == 533) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        if (field == 532) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // A local copy: bits ORed in below only steer this pass and are never written back to the
        // field.
        var dirtyFlags: Long = 0
        // Taking and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.mPurchaseOrder
        var viewModelItemsValue: List<*>? = null
        // shown when the item list is empty
        var emptyVisibility = 0
        // shown when the item list has entries
        var listVisibility = 0
        var viewModelIsLoading: ObservableBoolean? = null
        var viewModelIsLoadingGet = false
        var progressVisibility = 0
        var viewModelSummaryVisible = false
        var viewModelSummaryTitle: String? = null
        var descriptionString: String? = null
        var firstButtonVisibility = 0
        var selectList: ItemSelectListener? = null
        var submitPurchaceClickList: SubmitClickListener? = null
        var addPurchaceClickList: AddClickListener? = null

        // Skips every view-model read unless at least one input bit is set.
        if (dirtyFlags and 0x3efL != 0L) {
            // Items are re-read on a new model (0x8), an items change (0x4) or a full rebind
            // (0x200).
            if (dirtyFlags and 0x20cL != 0L) {
                var viewModelItems: LiveData<*>? = null
                if (viewModel != null) {
                    selectList = selectListener
                    if (selectList == null) {
                        selectList = ItemSelectListener()
                        this.selectListener = selectList
                    }
                    // Re-pointed on each such pass so long clicks reach the current model.
                    selectList.viewModel = viewModel
                    // read viewModel.items
                    viewModelItems = viewModel.itemsView
                }
                // Registers the items LiveData as local field 2 in place of the earlier
                // registration; passing null drops the old one.
                updateLiveDataRegistration(2, viewModelItems)
                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsValue = viewModelItems.value as List<*>?
                }
                // A null list counts as non-empty: before items load, emptyVisibility is GONE and
                // listVisibility is VISIBLE.
                val viewModelItemsValueEmpty = viewModelItemsValue?.isEmpty() ?: false
                if (dirtyFlags and 0x20cL != 0L) {
                    if (viewModelItemsValueEmpty) {
                        dirtyFlags = dirtyFlags or 0x82000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x41000L
                    }
                }
                emptyVisibility = if (viewModelItemsValueEmpty) View.VISIBLE else View.GONE
                listVisibility = if (viewModelItemsValueEmpty) View.GONE else View.VISIBLE
            }

            // 0x209 covers a loading change (0x1), a new model and a full rebind.
            if (dirtyFlags and 0x209L != 0L) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelIsLoading = viewModel.loading
                }
                // Local field 0; changes to the loading flag come back through markObservableDirty
                // as bit 0x1.
                updateRegistration(0, viewModelIsLoading)
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get()
                }
                if (dirtyFlags and 0x209L != 0L) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                progressVisibility = if (viewModelIsLoadingGet) View.VISIBLE else View.GONE
            }

            // The mask includes 0x1, so a loading change still re-reads summary.visible for the
            // third-button rule below.
            if (dirtyFlags and 0x3ebL != 0L) {
                var viewModelSummary: OrderFormState? = null
                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.summary
                }
                // Local field 1; property changes on the summary come back through
                // markPropertyDirty.
                updateRegistration(1, viewModelSummary)

                if (dirtyFlags and 0x24aL != 0L && viewModelSummary != null) {
                    // read viewModel.summary.description
                    descriptionString = viewModelSummary.description
                }
                if (dirtyFlags and 0x28aL != 0L) {
                    var viewModelSummaryEnabled = false
                    if (viewModelSummary != null) {
                        // read viewModel.summary.enabled
                        viewModelSummaryEnabled = viewModelSummary.enabled
                    }
                    if (dirtyFlags and 0x28aL != 0L) {
                        if (viewModelSummaryEnabled) {
                            dirtyFlags = dirtyFlags or 0x200000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x100000L
                        }
                    }
                    // firstButton is the inverse of enabled: enabled true hides it, false shows
                    // it.
                    firstButtonVisibility = if (viewModelSummaryEnabled) View.GONE else View.VISIBLE
                }
                if (dirtyFlags and 0x30bL != 0L) {
                    if (viewModelSummary != null) {
                        // read viewModel.summary.visible
                        viewModelSummaryVisible = viewModelSummary.visible
                    }
                    if (dirtyFlags and 0x30bL != 0L) {
                        if (viewModelSummaryVisible) {
                            // Setting 0x8000 on the local copy records that the summary is visible
                            // and makes the third-button block below read loading.
                            dirtyFlags = dirtyFlags or 0x8000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x4000L
                        }
                    }
                }
                if (dirtyFlags and 0x22aL != 0L && viewModelSummary != null) {
                    // read viewModel.summary.title
                    viewModelSummaryTitle = viewModelSummary.title
                }
            }

            if (dirtyFlags and 0x208L != 0L && viewModel != null) {
                submitPurchaceClickList = submitClickListener
                if (submitPurchaceClickList == null) {
                    submitPurchaceClickList = SubmitClickListener()
                    this.submitClickListener = submitPurchaceClickList
                }
                submitPurchaceClickList.viewModel = viewModel
                addPurchaceClickList = addClickListener
                if (addPurchaceClickList == null) {
                    addPurchaceClickList = AddClickListener()
                    this.addClickListener = addPurchaceClickList
                }
                addPurchaceClickList.viewModel = viewModel
            }
        }

        // the third button is shown only when the summary is visible and nothing is loading
        var thirdButtonVisibility = 0
        var showThirdButton = false
        // Reads loading again because the 0x209 block may have been skipped; with only 0x100 set,
        // for example, loading was never read above.
        if (dirtyFlags and 0x8000L != 0L) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.loading
            }
            updateRegistration(0, viewModelIsLoading)
            if (viewModelIsLoading != null) {
                viewModelIsLoadingGet = viewModelIsLoading.get()
            }
            if (dirtyFlags and 0x209L != 0L) {
                if (viewModelIsLoadingGet) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            showThirdButton = !viewModelIsLoadingGet
        }
        // Worked case: visible true and loading false give showThirdButton true, leaving
        // thirdButtonVisibility at 0, which is View.VISIBLE; visible false yields GONE whatever
        // loading is.
        if (dirtyFlags and 0x30bL != 0L) {
            if (!viewModelSummaryVisible) {
                showThirdButton = false
            }
            if (dirtyFlags and 0x30bL != 0L) {
                if (showThirdButton) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            if (!showThirdButton) {
                thirdButtonVisibility = View.GONE
            }
        }

        // Click listeners are reassigned only for a new model or a full rebind; firstButton and
        // secondButton share the same submit instance.
        if (dirtyFlags and 0x208L != 0L) {
            this.firstButton.setOnClickListener(submitPurchaceClickList)
            this.secondButton.setOnClickListener(submitPurchaceClickList)
            this.thirdButton.setOnClickListener(addPurchaceClickList)
        }
        if (dirtyFlags and 0x28aL != 0L) {
            this.firstButton.setVisibility(firstButtonVisibility)
        }
        // secondButton and rootLayout follow the empty state, while itemsContainer follows a
        // non-empty list.
        if (dirtyFlags and 0x20cL != 0L) {
            this.secondButton.setVisibility(emptyVisibility)
            this.rootLayout.setVisibility(emptyVisibility)
            this.itemsContainer.setVisibility(listVisibility)
            // Passes the current items and the long-click callback; selectList stays null when
            // there is no model.
            BindingAdapters.bindRecyclerItems(
                this.itemsList, viewModelItemsValue as List<ListItem>?, null,
                selectList,
                false,
                false, null, null
            )
        }
        if (dirtyFlags and 0x30bL != 0L) {
            this.thirdButton.setVisibility(thirdButtonVisibility)
        }
        if (dirtyFlags and 0x209L != 0L) {
            this.progressBar.setVisibility(progressVisibility)
        }
        if (dirtyFlags and 0x22aL != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSummaryTitle)
        }
        // Only a full rebind sets 0x200, so the watchers are attached after invalidateAll and not
        // on every text change.
        if (dirtyFlags and 0x200L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.titleText, null, null, null,
                this.quantityWatcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.totalText, null, null, null,
                this.totalWatcher
            )
        }
        if (dirtyFlags and 0x24aL != 0L) {
            TextViewBindingAdapter.setText(this.totalText, descriptionString)
        }
    }

    /**
     * Only id 0, the whole-value change that an ObservableBoolean reports on set, marks 0x1; any
     * other id is ignored.
     */
    fun markObservableDirty(observable: Int): Boolean {
        if (observable == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * True while any bit is set, including the initial 0x200 until the first pass runs.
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
     * Overwrites rather than ORs, because 0x200 alone is enough: every mask in executeBindings
     * includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L
        }
        super.requestRebind()
    }

    /**
     * The local field ids are those given to updateRegistration and updateLiveDataRegistration in
     * executeBindings; the casts only check types, and the values are not used further.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableBoolean?
                return markObservableDirty(fieldId)
            }
            1 -> {
                `object` as OrderFormState?
                return markPropertyDirty(fieldId)
            }
            2 -> {
                return markInnerLiveData(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * LiveData changes arrive with field id 0; bit 0x4 then makes the next pass re-read the items
     * and list visibility.
     */
    private fun markInnerLiveData(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * 617 sets the model; 605 is accepted and returns true without storing anything; any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setPurchaseOrder(variable as PurchaseOrderViewModel?)
        }
        else if (605 == variableId) {
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Runs send on Dispatchers.IO within the model's scope, so the work is cancelled along with
     * the view model; a click before a pass has set viewModel throws from !!.
     */
    class AddClickListener : View.OnClickListener {
        var viewModel: PurchaseOrderViewModel? = null

        override fun onClick(arg0: View) {
            val viewModel = this.viewModel!!
            viewModel.viewModelScope.launch(Dispatchers.IO, block = { viewModel.send() })
        }
    }

    /**
     * viewModel must be set by executeBindings before any long click, or !! throws.
     */
    class ItemSelectListener : ItemLongClickCallback {
        var viewModel: PurchaseOrderViewModel? = null

        override fun onItemLongClick(view: View, item: ListItem) {
            val viewModel = this.viewModel!!
            val itemModel = item as PurchaseOrderItemItemModel
            // postValue lets this be called off the main thread; the item must be a
            // PurchaseOrderItemItemModel or the cast throws.
            viewModel.selectedItem.postValue(Event(itemModel.purchaseOrderItemEntity))
        }
    }

    /**
     * Used by both firstButton and secondButton; it launches addPurchaseItem on viewModelScope's
     * default main-thread dispatcher, unlike the IO dispatch in AddClickListener.
     */
    class SubmitClickListener : View.OnClickListener {
        var viewModel: PurchaseOrderViewModel? = null

        override fun onClick(arg0: View) {
            val viewModel = this.viewModel!!
            viewModel.viewModelScope.launch { viewModel.addPurchaseItem() }
        }
    }
}
