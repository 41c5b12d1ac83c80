/*
 * Binds a RemainderViewModel to a screen of images, texts, a progress bar and a list, recomputing
 * only the parts whose inputs changed. Each input sets bits in dirtyFlags: setViewModel sets 0x8,
 * filterState changes set 0x1 or one bit per watched field, loading sets 0x2, the items LiveData
 * sets 0x4, and invalidateAll sets 0x2000. executeBindings takes and clears those bits under a
 * lock, reads only the view-model values whose mask overlaps them, then writes only to the
 * matching views. Three nested click listeners are created once and reused; each toggles a sort
 * order and posts the re-sorted list back into the view model's items.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.ListItem
import app.format.BindingAdapters
import app.popup.RemainderContractorItemViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel
import com.google.android.material.tabs.TabLayout

class EdoRemaindersFragmentBinding : RemainderBinding {
    @JvmField
    var daysFilterListener: DaysFilterClickListener? = null
    @JvmField
    var purchasePriceFilterListener: PurchasePriceFilterClickListener? = null
    @JvmField
    var mainFilterListener: MainFilterClickListener? = null
    /**
     * Pending-change bitmask, read and written only inside synchronized(this). It starts at -1 so
     * every bit counts as dirty until the constructor's invalidateAll replaces it with 0x2000.
     */
    @JvmField
    var dirtyFlags = -1L

    /**
     * Maps the inflated view tree into 21 slots, with viewIds naming the views that carry no
     * binding tag, and hands the array to the private constructor.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewIds)) {
    }

    /**
     * Each slot index picks one view out of the mapped array. Slots 1 to 14 go to the base class
     * as named views and slot 0 is the root layout.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, view,
        bindings[5] as ImageView?,
        bindings[4] as ConstraintLayout?,
        bindings[7] as ImageView?,
        bindings[6] as ConstraintLayout?,
        bindings[2] as TextView?,
        bindings[3] as ImageView?,
        bindings[1] as ConstraintLayout?,
        bindings[13] as ProgressBar?,
        bindings[9] as RecyclerView?,
        bindings[8] as View?,
        bindings[14] as TabLayout?,
        bindings[12] as TextView?,
        bindings[10] as ConstraintLayout?,
        bindings[11] as TextView?
    ) {
        // Clears the tag each bound view got at inflation so the views are free for other tags;
        // the root then gets this binding's own tag through setRootTag.
        this.button.setTag(null)
        this.header.setTag(null)
        this.icon.setTag(null)
        this.footer.setTag(null)
        this.title.setTag(null)
        this.badge.setTag(null)
        this.detailsPanel.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.list.setTag(null)
        this.divider.setTag(null)
        this.subtitle.setTag(null)
        this.contentPanel.setTag(null)
        this.counter.setTag(null)
        setRootTag(view)
        // Schedules the first full bind; without it the views would show nothing from the view
        // model until some input changed.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2000 is included in every mask in executeBindings, so a full invalidation
            // refreshes every view and re-registers every observer.
            dirtyFlags = 8192L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        var variableSet = true
        // Only variable id 617 is accepted; any other id returns false, telling the caller that
        // the variable does not belong to this layout.
        when (variableId) {
            617 -> {
                setViewModel(variable as RemainderViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: RemainderViewModel?) {
        this.viewModel = viewModel
        // Bit 0x8 is part of the listener mask 0x2008, of every filterState mask ending in 9, of
        // the loading mask 0x200a and of the items mask 0x200c, so a new view model rebinds
        // everything.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 is filterState, 1 is loading, 2 is the items LiveData.
        return when (localFieldId) {
            0 -> onChangeViewModelFilterState(fieldId)
            2 -> {
                // For the items LiveData only fieldId 0 counts as a change; it sets 0x4, which
                // only the items mask 0x200c contains.
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                    true
                } else {
                    false
                }
            }
            1 -> onChangeViewModelFilterSelectionShown(fieldId)
            else -> false
        }
    }

    /**
     * fieldId 0 means the whole filterState object changed and sets 0x1, which every filterState
     * mask includes. Each other recognised id sets one bit that a single view reads: for example
     * fieldId 293 sets 0x10, which only mask 0x2019 matches, so only title's text is recomputed.
     * Unknown ids return false and cause no rebind.
     */
    fun onChangeViewModelFilterState(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        } else if (fieldId == 293) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            return true
        } else if (fieldId == 291) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            return true
        } else if (fieldId == 292) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
            return true
        } else if (fieldId == 418) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
            return true
        } else if (fieldId == 419) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
            return true
        } else if (fieldId == 156) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
            return true
        } else if (fieldId == 157) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
            return true
        } else if (fieldId == 387) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
            return true
        } else if (fieldId == 158) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
            return true
        }
        return false
    }

    /**
     * Only a whole-object change of loading counts; it sets 0x2, which the loading mask 0x200a
     * reads.
     */
    fun onChangeViewModelFilterSelectionShown(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Holds the pending bits despite its name. Copying and zeroing dirtyFlags in one locked
        // step keeps any change that arrives during this pass for the next pass.
        var contractorItemViewModelstringnull = 0L
        synchronized(this) {
            contractorItemViewModelstringnull = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModeltype = viewModel
        var daysListener: DaysFilterClickListener? = null
        var purchasePriceListener: PurchasePriceFilterClickListener? = null
        var mainListener: MainFilterClickListener? = null
        var buttonVisibility = 0
        var badgeDrawable: Drawable? = null
        var viewModel1filterTextString: String? = null
        var badgeVisibility = 0
        var contentVisibility = View.VISIBLE
        var viewModel1labelContractorsLabelString: String? = null
        var viewModel1byPurchasePriceDrawable: Drawable? = null
        var viewModel1byDaysDrawable: Drawable? = null
        var iconVisibility = 0
        var items: List<ListItem>? = null
        var progressVisibility = View.VISIBLE
        var viewModel1hintString: String? = null
        // 0x3fff covers every bit an input can set below 0x4000, so a pass with no such bits skips
        // all view-model reads.
        if (contractorItemViewModelstringnull and 0x3fffL != 0L) {
            // Listeners are refreshed only when the view model itself changed or on full
            // invalidation, and only for a non-null view model. With a null view model they stay
            // null, and the panel click handlers are cleared further down.
            if (contractorItemViewModelstringnull and 0x2008L != 0L && viewModeltype != null) {
                daysListener = daysFilterListener
                if (daysListener == null) {
                    daysListener = DaysFilterClickListener()
                    daysFilterListener = daysListener
                }
                daysListener.viewModel = viewModeltype
                purchasePriceListener = purchasePriceFilterListener
                if (purchasePriceListener == null) {
                    purchasePriceListener = PurchasePriceFilterClickListener()
                    purchasePriceFilterListener = purchasePriceListener
                }
                purchasePriceListener.viewModel = viewModeltype
                mainListener = mainFilterListener
                if (mainListener == null) {
                    mainListener = MainFilterClickListener()
                    mainFilterListener = mainListener
                }
                mainListener.viewModel = viewModeltype
            }
            if (contractorItemViewModelstringnull and 0x3ff9L != 0L) {
                // updateRegistration with slot 0 observes the current filterState in place of the
                // previous one; a null view model leaves nothing observed.
                val viewModel1 = viewModeltype?.filterState
                updateRegistration(0, viewModel1)
                if (contractorItemViewModelstringnull and 0x2809L != 0L) {
                    if (viewModel1 != null) {
                        viewModel1labelContractorsLabelString = viewModel1.label
                    }
                }
                // With no filterState, each visibility or resource id below falls back to 0, which
                // equals View.VISIBLE for visibilities.
                if (contractorItemViewModelstringnull and 0x2109L != 0L) {
                    buttonVisibility =
                        if (viewModel1 != null) viewModel1.iconVisibility else 0
                }
                if (contractorItemViewModelstringnull and 0x2029L != 0L) {
                    val badgeIconRes = if (viewModel1 != null) viewModel1.iconResId else 0
                    badgeDrawable = ContextCompat.getDrawable(root.context, badgeIconRes)
                }
                if (contractorItemViewModelstringnull and 0x2019L != 0L) {
                    if (viewModel1 != null) {
                        viewModel1filterTextString = viewModel1.filterText
                    }
                }
                if (contractorItemViewModelstringnull and 0x3009L != 0L) {
                    if (viewModel1 != null) {
                        viewModel1hintString = viewModel1.hint
                    }
                }
                if (contractorItemViewModelstringnull and 0x2209L != 0L) {
                    val emptyIconRes = if (viewModel1 != null) viewModel1.emptyIconResId else 0
                    viewModel1byDaysDrawable = ContextCompat.getDrawable(root.context, emptyIconRes)
                }
                if (contractorItemViewModelstringnull and 0x2409L != 0L) {
                    iconVisibility =
                        if (viewModel1 != null) viewModel1.emptyVisibility else 0
                }
                if (contractorItemViewModelstringnull and 0x2049L != 0L) {
                    badgeVisibility =
                        if (viewModel1 != null) viewModel1.count else 0
                }
                if (contractorItemViewModelstringnull and 0x2089L != 0L) {
                    val selectedIconRes = if (viewModel1 != null) viewModel1.selectedIconResId else 0
                    viewModel1byPurchasePriceDrawable = ContextCompat.getDrawable(root.context, selectedIconRes)
                }
            }
            // Loading is re-read when the view model changed, when loading itself changed, or on
            // full invalidation.
            val loadingFlags = contractorItemViewModelstringnull and 0x200aL
            if (loadingFlags != 0L) {
                val viewModel1 = if (viewModeltype != null) viewModeltype.loading else null
                updateRegistration(1, viewModel1)
                // A missing loading observable counts as not loading.
                val viewModeltype0 = if (viewModel1 != null) viewModel1.get() else false
                if (loadingFlags != 0L) {
                    contractorItemViewModelstringnull =
                        contractorItemViewModelstringnull or if (viewModeltype0) 0x28000L else 0x14000L
                }
                // While loading, the content views are hidden and the progress bar is shown: get()
                // true gives content GONE and progress VISIBLE, and false gives the reverse.
                contentVisibility = if (viewModeltype0) View.GONE else View.VISIBLE
                progressVisibility = if (viewModeltype0) View.VISIBLE else View.GONE
            }
            if (contractorItemViewModelstringnull and 0x200cL != 0L) {
                val viewModel1 = viewModeltype?.items
                // Slot 2 observes the items LiveData, and its changes come back through
                // onFieldChange as localFieldId 2.
                updateLiveDataRegistration(2, viewModel1)
                // The LiveData's current value is cast straight to a list; a null view model or an
                // unset value gives null.
                items = viewModel1?.value as List<ListItem>?
            }
        }
        // Each view write uses the same mask as the value it shows, so a view is touched only in a
        // pass where that value was recomputed above.
        if (contractorItemViewModelstringnull and 0x2089L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(button, viewModel1byPurchasePriceDrawable)
        }
        if (contractorItemViewModelstringnull and 0x2109L != 0L) {
            button.setVisibility(buttonVisibility)
        }
        if (contractorItemViewModelstringnull and 0x2008L != 0L) {
            // header re-sorts by purchase price, footer by days and detailsPanel by the main
            // column; when the listeners are null these calls remove click handling.
            header.setOnClickListener(purchasePriceListener)
            footer.setOnClickListener(daysListener)
            detailsPanel.setOnClickListener(mainListener)
        }
        if (contractorItemViewModelstringnull and 0x200aL != 0L) {
            header.setVisibility(contentVisibility)
            footer.setVisibility(contentVisibility)
            detailsPanel.setVisibility(contentVisibility)
            progressBar.setVisibility(progressVisibility)
            list.setVisibility(contentVisibility)
            divider.setVisibility(contentVisibility)
            contentPanel.setVisibility(contentVisibility)
        }
        if (contractorItemViewModelstringnull and 0x2209L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(icon, viewModel1byDaysDrawable)
        }
        if (contractorItemViewModelstringnull and 0x2409L != 0L) {
            icon.setVisibility(iconVisibility)
        }
        if (contractorItemViewModelstringnull and 0x2019L != 0L) {
            TextViewBindingAdapter.setText(title, viewModel1filterTextString)
        }
        if (contractorItemViewModelstringnull and 0x2029L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(badge, badgeDrawable)
        }
        if (contractorItemViewModelstringnull and 0x2049L != 0L) {
            badge.setVisibility(badgeVisibility)
        }
        if (contractorItemViewModelstringnull and 0x200cL != 0L) {
            // The list gets its items with no click callback and the remaining options off or
            // null.
            BindingAdapters.bindRecyclerItems(list, items, null, null, false, false, null, null)
        }
        if (contractorItemViewModelstringnull and 0x3009L != 0L) {
            TextViewBindingAdapter.setText(subtitle, viewModel1hintString)
        }
        if (contractorItemViewModelstringnull and 0x2809L != 0L) {
            TextViewBindingAdapter.setText(counter, viewModel1labelContractorsLabelString)
        }
    }

    // Listener Stub Implementations
    class DaysFilterClickListener : View.OnClickListener {
        @JvmField
        var viewModel: RemainderViewModel? = null

        /**
         * Requires viewModel to be set, or the !! throws. Each current entry must be a
         * RemainderContractorItemViewModel; it is unwrapped to its item, sorted by applyFilter and
         * wrapped again. An empty or unset list gives an empty result.
         */
        override fun onClick(arg0: View) {
            val model = viewModel!!
            val sortedItems = ArrayList<RemainderContractorItemViewModel>()
            val reports = (model.items.value as List<*>?)
                ?.map { (it as RemainderContractorItemViewModel).item }
                ?: emptyList()
            // Toggles between DAYS_STB and DAYS_BTS. Any other current type, such as a
            // purchase-price sort, starts at DAYS_STB.
            val filterType = when (model.filterType) {
                RemainderViewModel.FilterType.DAYS_STB -> RemainderViewModel.FilterType.DAYS_BTS
                RemainderViewModel.FilterType.DAYS_BTS -> RemainderViewModel.FilterType.DAYS_STB
                else -> RemainderViewModel.FilterType.DAYS_STB
            }
            sortedItems.addAll(model.applyFilter(reports, filterType).map { RemainderContractorItemViewModel(it) })
            // postValue delivers on the main thread later, so the items observer raises 0x4 and
            // the list rebinds then rather than within this call.
            model.items.postValue(sortedItems)
        }
    }

    class PurchasePriceFilterClickListener : View.OnClickListener {
        @JvmField
        var viewModel: RemainderViewModel? = null

        /**
         * Follows the same steps as the days listener, but toggles between the purchase-price
         * orders, starting at PURCHASE_PRICE_STB from any other type.
         */
        override fun onClick(arg0: View) {
            val model = viewModel!!
            val sortedItems = ArrayList<RemainderContractorItemViewModel>()
            val reports = (model.items.value as List<*>?)
                ?.map { (it as RemainderContractorItemViewModel).item }
                ?: emptyList()
            val filterType = when (model.filterType) {
                RemainderViewModel.FilterType.PURCHASE_PRICE_STB -> RemainderViewModel.FilterType.PURCHASE_PRICE_BTS
                RemainderViewModel.FilterType.PURCHASE_PRICE_BTS -> RemainderViewModel.FilterType.PURCHASE_PRICE_STB
                else -> RemainderViewModel.FilterType.PURCHASE_PRICE_STB
            }
            sortedItems.addAll(model.applyFilter(reports, filterType).map { RemainderContractorItemViewModel(it) })
            model.items.postValue(sortedItems)
        }
    }

    class MainFilterClickListener : View.OnClickListener {
        @JvmField
        var viewModel: RemainderViewModel? = null

        /**
         * Follows the same steps, toggling between MAIN_STB and MAIN_BTS and starting at MAIN_STB
         * from any other type.
         */
        override fun onClick(arg0: View) {
            val model = viewModel!!
            val sortedItems = ArrayList<RemainderContractorItemViewModel>()
            val reports = (model.items.value as List<*>?)
                ?.map { (it as RemainderContractorItemViewModel).item }
                ?: emptyList()
            val filterType = when (model.filterType) {
                RemainderViewModel.FilterType.MAIN_STB -> RemainderViewModel.FilterType.MAIN_BTS
                RemainderViewModel.FilterType.MAIN_BTS -> RemainderViewModel.FilterType.MAIN_STB
                else -> RemainderViewModel.FilterType.MAIN_STB
            }
            sortedItems.addAll(model.applyFilter(reports, filterType).map { RemainderContractorItemViewModel(it) })
            model.items.postValue(sortedItems)
        }
    }

    companion object {
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            viewIds.put(R.id.sortTypeTabLayout, 14)
            viewIds.put(R.id.tabItemGoods, 15)
            viewIds.put(R.id.tabItemSuppliers, 16)
            viewIds.put(R.id.tableLayout, 17)
            viewIds.put(R.id.inPurchasePriceColumnTextView, 18)
            viewIds.put(R.id.inSalesDaysColumnTextView, 19)
            viewIds.put(R.id.totalMainColumnTextView, 20)
        }
    }
}
