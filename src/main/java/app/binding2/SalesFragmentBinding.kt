/*
 * Binds a sales screen's views to a SalesViewModel. The view model's filter state object drives a
 * title, two captions and four icons. Its loading flag swaps a progress bar against the content,
 * and its item LiveData fills the RecyclerView. Changes arrive through setViewModel, onFieldChange
 * or invalidateAll, and each ORs a bit into mDirtyFlags under the instance lock. executeBindings
 * later takes and clears those bits, computes only the values whose bits are set and writes only
 * the matching views. Four nested click listeners are cached in fields, given the current view
 * model, and each one toggles a sort order and posts a re-filtered list back to the view model.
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
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.ListItem
import app.dashboard.SalesItemViewModel
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel
import com.google.android.material.tabs.TabLayout

/**
 * Passes every view straight to SalesBinding, and executeBindings then uses them by the same
 * names; this class adds only the dirty tracking, the value computation and the click listeners.
 */
class SalesFragmentBinding(
    bindingComponent: Any?,
    root: View,
    firstIcon: ImageView,
    firstContainer: ConstraintLayout,
    secondIcon: ImageView,
    secondContainer: ConstraintLayout,
    title: TextView,
    thirdIcon: ImageView,
    thirdContainer: ConstraintLayout,
    loadingBar: ProgressBar,
    pagesList: RecyclerView,
    fourthIcon: ImageView,
    fourthContainer: ConstraintLayout,
    fifthContainer: ConstraintLayout,
    divider: View,
    tabs: TabLayout,
    sixthContainer: ConstraintLayout,
    subtitle: TextView,
    caption: TextView
) : SalesBinding(
    bindingComponent,
    root,
    firstIcon,
    firstContainer,
    secondIcon,
    secondContainer,
    title,
    thirdIcon,
    thirdContainer,
    loadingBar,
    pagesList,
    fourthIcon,
    fourthContainer,
    fifthContainer,
    divider,
    tabs,
    sixthContainer,
    subtitle,
    caption
) {

    /**
     * Each listener is created on the first bind that has a view model and is reused after that. A
     * later rebind only refreshes its viewModel, so the containers keep the same listener
     * instances.
     */
    var marginFilterListener: MarginFilterClickListener? = null
    var salesFilterListener: SalesFilterClickListener? = null
    var categoryFilterListener: CategoryFilterClickListener? = null
    var dynamicFilterListener: DynamicFilterClickListener? = null

    /**
     * Pending-change bits are 0x1 for the whole filter state object, 0x2 for loading, 0x4 for the
     * items LiveData and 0x8 for a swapped view model. Bits 0x10 through 0x4000 stand for single
     * filter state properties, and 0x8000 for full invalidation. Every write happens inside
     * synchronized(this).
     */
    var mDirtyFlags = 0L

    /**
     * Stores the view model before marking bit 0x8, so the rebind requested right after reads the
     * new instance. It then notifies variable id 617, the same id that setVariable accepts.
     */
    override fun setViewModel(viewModel: SalesViewModel?) {
        this.mVm = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Handles local field 1, the loading observable registered in executeBindings. Only fieldId 0
     * sets bit 0x2; any other id is ignored and reported as unhandled.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Snapshots the dirty bits and clears them in one locked step. A change reported while this
     * method runs therefore sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.mVm
        var categoryListener: CategoryFilterClickListener? = null
        var dynamicListener: DynamicFilterClickListener? = null
        var marginListener: MarginFilterClickListener? = null
        var salesListener: SalesFilterClickListener? = null
        // Every value starts as null or 0. When the view model or its filter state is null, the
        // views receive null text and drawables, and the icons get visibility 0, which is
        // View.VISIBLE.
        var bindingDrawableFirstIcon: Drawable? = null
        var bindingDrawableSecondIcon: Drawable? = null
        var bindingDrawableThirdIcon: Drawable? = null
        var bindingDrawableFourthIcon: Drawable? = null
        var bindingItems: List<ListItem>? = null
        var bindingString: String? = null
        var bindingString2: String? = null
        var bindingString3: String? = null
        var bindingInt = 0
        var bindingInt1 = 0
        var bindingInt2 = 0
        var bindingInt3 = 0
        var bindingInt4 = 0
        var bindingInt5 = 0
        // Mask 0xffff covers all sixteen low bits, so nothing is read from the view model unless
        // at least one bit is set.
        if (dirtyFlags and 0xffffL != 0L) {
            // Listeners are only rebuilt on a view model swap or a full invalidation. With a null
            // view model the locals stay null, so the later listener step clears the containers'
            // click listeners.
            if (dirtyFlags and 0x8008L != 0L && viewModel != null) {
                marginListener = this.marginFilterListener
                if (marginListener == null) {
                    marginListener = MarginFilterClickListener()
                    this.marginFilterListener = marginListener
                }
                marginListener.viewModel = viewModel
                salesListener = this.salesFilterListener
                if (salesListener == null) {
                    salesListener = SalesFilterClickListener()
                    this.salesFilterListener = salesListener
                }
                salesListener.viewModel = viewModel
                categoryListener = this.categoryFilterListener
                if (categoryListener == null) {
                    categoryListener = CategoryFilterClickListener()
                    this.categoryFilterListener = categoryListener
                }
                categoryListener.viewModel = viewModel
                dynamicListener = this.dynamicFilterListener
                if (dynamicListener == null) {
                    dynamicListener = DynamicFilterClickListener()
                    this.dynamicFilterListener = dynamicListener
                }
                dynamicListener.viewModel = viewModel
            }
            // Mask 0xfff9 skips passes caused only by loading or only by the items.
            // updateRegistration with local id 0 re-points observation at the current filter state
            // object, so its property changes come back through onFieldChange.
            if (dirtyFlags and 0xfff9L != 0L) {
                val viewModelFilterBindings = viewModel?.filterBindings
                updateRegistration(0, viewModelFilterBindings)
                if (dirtyFlags and 0xa009L != 0L && viewModelFilterBindings != null) {
                    bindingString3 = viewModelFilterBindings.text
                }
                if (dirtyFlags and 0x8049L != 0L && viewModelFilterBindings != null) {
                    bindingDrawableFourthIcon = ContextCompat.getDrawable(
                        root.context,
                        viewModelFilterBindings?.secondaryIcon ?: 0
                    )
                }
                // Each value has its own mask made of 0x8000, 0x8, 0x1 and one property bit. For
                // example, fieldId 109 sets 0x10, which passes 0x8019, so only the first icon's
                // drawable is reloaded. 0x10 fails 0x8029, so firstIcon's visibility is left
                // untouched.
                if (dirtyFlags and 0x8019L != 0L && viewModelFilterBindings != null) {
                    bindingDrawableFirstIcon = ContextCompat.getDrawable(
                        root.context,
                        viewModelFilterBindings?.primaryIcon ?: 0
                    )
                }
                if (dirtyFlags and 0x8109L != 0L && viewModelFilterBindings != null) {
                    bindingDrawableThirdIcon = ContextCompat.getDrawable(
                        root.context,
                        viewModelFilterBindings?.tertiaryIcon ?: 0
                    )
                }
                if (dirtyFlags and 0xc009L != 0L && viewModelFilterBindings != null) {
                    bindingString = viewModelFilterBindings.label
                }
                if (dirtyFlags and 0x8409L != 0L && viewModelFilterBindings != null) {
                    bindingDrawableSecondIcon = ContextCompat.getDrawable(
                        root.context,
                        viewModelFilterBindings?.quaternaryIcon ?: 0
                    )
                }
                if (dirtyFlags and 0x9009L != 0L && viewModelFilterBindings != null) {
                    bindingString2 = viewModelFilterBindings.hint
                }
                // As the view writes below show, the second icon takes tertiaryIconVisibility, the
                // third takes secondaryIconVisibility and the fourth takes primaryIconVisibility.
                // The first icon takes iconVisibility.
                if (dirtyFlags and 0x8809L != 0L && viewModelFilterBindings != null) {
                    bindingInt5 = viewModelFilterBindings.tertiaryIconVisibility
                }
                if (dirtyFlags and 0x8209L != 0L && viewModelFilterBindings != null) {
                    bindingInt3 = viewModelFilterBindings.secondaryIconVisibility
                }
                if (dirtyFlags and 0x8029L != 0L && viewModelFilterBindings != null) {
                    bindingInt = viewModelFilterBindings.iconVisibility
                }
                if (dirtyFlags and 0x8089L != 0L && viewModelFilterBindings != null) {
                    bindingInt1 = viewModelFilterBindings.primaryIconVisibility
                }
            }
            // Loading is registered as local field 1. A null view model or a null observable
            // counts as not loading.
            if (dirtyFlags and 0x800aL != 0L) {
                val loading = viewModel?.loading
                updateRegistration(1, loading)
                val viewModelLoading = loading?.get() ?: false
                if (dirtyFlags and 0x800aL != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelLoading) 655360L else 327680L
                }
                // Content views get View.GONE (8) while loading and View.VISIBLE (0) otherwise,
                // and the progress bar gets the opposite. For example, loading true gives
                // bindingInt2 = 8 and bindingInt4 = VISIBLE.
                bindingInt2 = 8
                bindingInt4 = if (viewModelLoading) View.VISIBLE else View.GONE
                if (!viewModelLoading) {
                    bindingInt2 = 0
                }
            }
            // The items LiveData is registered as local field 2 through
            // updateLiveDataRegistration. Its current value, which may be null, is what the list
            // is bound to.
            if (dirtyFlags and 0x800cL != 0L) {
                val salesItemsView = viewModel?.salesItemsView
                updateLiveDataRegistration(2, salesItemsView)
                bindingItems = salesItemsView?.value
            }
        }
        // View writes use the same masks as the computations above, so a view is touched only when
        // the value it shows may have changed.
        if (dirtyFlags and 0x8019L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(firstIcon, bindingDrawableFirstIcon)
        }
        if (dirtyFlags and 0x8029L != 0L) {
            firstIcon.visibility = bindingInt
        }
        // The containers are paired with listeners as follows: first with category, second with
        // dynamic, third with margin and fourth with sales.
        if (dirtyFlags and 0x8008L != 0L) {
            firstContainer.setOnClickListener(categoryListener)
            secondContainer.setOnClickListener(dynamicListener)
            thirdContainer.setOnClickListener(marginListener)
            fourthContainer.setOnClickListener(salesListener)
        }
        // The listed containers, the list and the divider share one visibility value.
        // fifthContainer, the tabs and the text views are not part of this swap.
        if (dirtyFlags and 0x800aL != 0L) {
            firstContainer.visibility = bindingInt2
            secondContainer.visibility = bindingInt2
            thirdContainer.visibility = bindingInt2
            loadingBar.visibility = bindingInt4
            pagesList.visibility = bindingInt2
            fourthContainer.visibility = bindingInt2
            divider.visibility = bindingInt2
            sixthContainer.visibility = bindingInt2
        }
        if (dirtyFlags and 0x8409L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(secondIcon, bindingDrawableSecondIcon)
        }
        if (dirtyFlags and 0x8809L != 0L) {
            secondIcon.visibility = bindingInt5
        }
        if (dirtyFlags and 0xc009L != 0L) {
            TextViewBindingAdapter.setText(title, bindingString)
        }
        if (dirtyFlags and 0x8109L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(thirdIcon, bindingDrawableThirdIcon)
        }
        if (dirtyFlags and 0x8209L != 0L) {
            thirdIcon.visibility = bindingInt3
        }
        if (dirtyFlags and 0x800cL != 0L) {
            // Only the item list is passed; every other argument is left null or false.
            BindingAdapters.bindRecyclerItems(pagesList, bindingItems, null, null, false, false, null, null)
        }
        if (dirtyFlags and 0x8049L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(fourthIcon, bindingDrawableFourthIcon)
        }
        if (dirtyFlags and 0x8089L != 0L) {
            fourthIcon.visibility = bindingInt1
        }
        if (dirtyFlags and 0xa009L != 0L) {
            TextViewBindingAdapter.setText(subtitle, bindingString3)
        }
        if (dirtyFlags and 0x9009L != 0L) {
            TextViewBindingAdapter.setText(caption, bindingString2)
        }
    }

    /**
     * Maps each property id of the filter state object to its own bit. For example, 109 gives 0x10
     * for primaryIcon, 110 gives 0x20 for iconVisibility and 190 gives 0x4000 for label. fieldId 0
     * means the whole object changed and sets 0x1, which passes every filter-state mask. Unknown
     * ids return false, meaning nothing was marked.
     */
    fun onChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        if (fieldId == 109) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        if (fieldId == 110) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        if (fieldId == 479) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        if (fieldId == 480) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        if (fieldId == 294) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        if (fieldId == 295) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
                return true
            }
        }
        if (fieldId == 188) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
                return true
            }
        }
        if (fieldId == 189) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
                return true
            }
        }
        if (fieldId == 481) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
                return true
            }
        }
        if (fieldId == 297) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
                return true
            }
        }
        if (fieldId == 190) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    /**
     * Returns true while any bit is set, including bits set after the last snapshot taken by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the bits with 0x8000 alone instead of ORing. Every mask checked in executeBindings
     * contains 0x8000, so the next pass recomputes and rewrites all values.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L
        }
        requestRebind()
    }

    /**
     * Routes by the local ids used in executeBindings: 0 for the filter state, 1 for loading and 2
     * for the items LiveData. For the LiveData only fieldId 0 counts, and it sets bit 0x4.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelState(fieldId)
            1 -> return onChangeViewModelLoading(fieldId)
            2 -> {
                var handled = true
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                } else {
                    handled = false
                }
                return handled
            }
        }
        return false
    }

    /**
     * Only variable id 617 is accepted. Its value is cast to SalesViewModel?, so an object of
     * another type throws ClassCastException; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            setViewModel(variable as SalesViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * executeBindings gives this listener a view model before attaching it to a container, and
     * detaches it when the view model becomes null. So the !! in onClick holds while the listener
     * is attached.
     */
    class MarginFilterClickListener : View.OnClickListener {
        var viewModel: SalesViewModel? = null

        /**
         * Rebuilds from the items currently shown: each element is cast to SalesItemViewModel and
         * unwrapped to its item, and a null value gives an empty list. Any other ListItem type
         * makes the cast throw. The order flips between MARGIN_STB and MARGIN_BTS, and any other
         * current filter starts at MARGIN_STB, so SALES_BTS gives MARGIN_STB. The filtered result
         * is wrapped again and posted with postValue, which delivers on the main thread later
         * rather than at once.
         */
        override fun onClick(view: View) {
            val viewModel = viewModel!!
            val items = ArrayList<SalesItemViewModel>()
            val reports = (viewModel.salesItemsView.value as List<*>?)
                ?.map { (it as SalesItemViewModel).item }
                ?: emptyList()
            val type = when (viewModel.filterType) {
                SalesViewModel.FilterType.MARGIN_STB -> SalesViewModel.FilterType.MARGIN_BTS
                SalesViewModel.FilterType.MARGIN_BTS -> SalesViewModel.FilterType.MARGIN_STB
                else -> SalesViewModel.FilterType.MARGIN_STB
            }
            items.addAll(viewModel.filterList(reports, type).map { SalesItemViewModel(it) })
            viewModel.salesItems.postValue(items)
        }
    }

    /**
     * Follows the same flow as the margin listener but toggles SALES_STB and SALES_BTS. From any
     * non-sales filter the first click gives SALES_STB.
     */
    class SalesFilterClickListener : View.OnClickListener {
        var viewModel: SalesViewModel? = null

        override fun onClick(view: View) {
            val viewModel = viewModel!!
            val items = ArrayList<SalesItemViewModel>()
            val reports = (viewModel.salesItemsView.value as List<*>?)
                ?.map { (it as SalesItemViewModel).item }
                ?: emptyList()
            val type = when (viewModel.filterType) {
                SalesViewModel.FilterType.SALES_STB -> SalesViewModel.FilterType.SALES_BTS
                SalesViewModel.FilterType.SALES_BTS -> SalesViewModel.FilterType.SALES_STB
                else -> SalesViewModel.FilterType.SALES_STB
            }
            items.addAll(viewModel.filterList(reports, type).map { SalesItemViewModel(it) })
            viewModel.salesItems.postValue(items)
        }
    }

    /**
     * Follows the same flow but toggles CATEGORY_STB and CATEGORY_BTS. From any other filter, such
     * as MARGIN_BTS, the first click gives CATEGORY_STB.
     */
    class CategoryFilterClickListener : View.OnClickListener {
        var viewModel: SalesViewModel? = null

        override fun onClick(view: View) {
            val viewModel = viewModel!!
            val items = ArrayList<SalesItemViewModel>()
            val reports = (viewModel.salesItemsView.value as List<*>?)
                ?.map { (it as SalesItemViewModel).item }
                ?: emptyList()
            val type = when (viewModel.filterType) {
                SalesViewModel.FilterType.CATEGORY_STB -> SalesViewModel.FilterType.CATEGORY_BTS
                SalesViewModel.FilterType.CATEGORY_BTS -> SalesViewModel.FilterType.CATEGORY_STB
                else -> SalesViewModel.FilterType.CATEGORY_STB
            }
            items.addAll(viewModel.filterList(reports, type).map { SalesItemViewModel(it) })
            viewModel.salesItems.postValue(items)
        }
    }

    /**
     * Follows the same flow but toggles DYNAMIC_STB and DYNAMIC_BTS. From any other filter the
     * first click gives DYNAMIC_STB.
     */
    class DynamicFilterClickListener : View.OnClickListener {
        var viewModel: SalesViewModel? = null

        override fun onClick(view: View) {
            val viewModel = viewModel!!
            val items = ArrayList<SalesItemViewModel>()
            val reports = (viewModel.salesItemsView.value as List<*>?)
                ?.map { (it as SalesItemViewModel).item }
                ?: emptyList()
            val type = when (viewModel.filterType) {
                SalesViewModel.FilterType.DYNAMIC_STB -> SalesViewModel.FilterType.DYNAMIC_BTS
                SalesViewModel.FilterType.DYNAMIC_BTS -> SalesViewModel.FilterType.DYNAMIC_STB
                else -> SalesViewModel.FilterType.DYNAMIC_STB
            }
            items.addAll(viewModel.filterList(reports, type).map { SalesItemViewModel(it) })
            viewModel.salesItems.postValue(items)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Filled once, when the companion object is initialized. It maps each listed layout view
         * id to its own fixed index, from 16 to 26.
         */
        init {
            sViewsWithIds.put(R.id.sortTypeTabLayout, 16)
            sViewsWithIds.put(R.id.tabItemToday, 17)
            sViewsWithIds.put(R.id.tabItemYesterday, 18)
            sViewsWithIds.put(R.id.tabItemWeek, 19)
            sViewsWithIds.put(R.id.tabItemMonth, 20)
            sViewsWithIds.put(R.id.tableLayout, 21)
            sViewsWithIds.put(R.id.categoryColumnTextView, 22)
            sViewsWithIds.put(R.id.salesColumnTextView, 23)
            sViewsWithIds.put(R.id.marginColumnTextView, 24)
            sViewsWithIds.put(R.id.dynamicColumnTextView, 25)
            sViewsWithIds.put(R.id.totalCategoryColumnTextView, 26)
        }
    }
}
