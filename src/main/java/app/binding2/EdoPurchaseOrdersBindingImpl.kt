/*
 * Binds an EdoPurchaseOrdersViewModel to the purchase-orders screen: it toggles a loading bar
 * against the content, fills the order list, sets toolbar icons, visibilities and a status label
 * from the filter state, and hooks three layouts to sort listeners. Change callbacks and
 * setViewModel only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose mask matches. The sort listeners read the
 * view model's current orders, resort them and post the result to its ordersLiveData.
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
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderType
import app.filter.EdoPurchaseOrderItemViewModel
import app.filter.FilterToolbarState
import app.format.BindingAdapters.bindRecyclerItems

/**
 * The private constructor receives the 21-slot array from mapBindings and passes slots 0 to 12 to
 * the superclass in its expected order; slots 13 to 20 hold views found by id through
 * sViewsWithIds and bound to no field.
 */
class EdoPurchaseOrdersBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : EdoPurchaseOrdersFragmentBinding(bindingComponent, view,
    bindings[2] as ImageView, bindings[1] as ConstraintLayout,
    bindings[12] as ProgressBar, bindings[9] as RecyclerView, bindings[8] as View,
    bindings[7] as ConstraintLayout, bindings[4] as ImageView,
    bindings[3] as ConstraintLayout, bindings[6] as ImageView,
    bindings[5] as ConstraintLayout, bindings[10] as ConstraintLayout,
    bindings[11] as TextView) {

  /**
   * Public entry point; it scans the view tree once so that each tagged or id-mapped view lands in
   * its fixed slot before the private constructor casts them.
   */
  constructor(view: View, bindingComponent: DataBindingComponent?) : this(
    bindingComponent, view,
    ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds)
  )

  /**
   * The three listeners are created lazily on the first pass that has a view model and are reused
   * afterwards, with their viewModel re-pointed on each such pass.
   */
  var orderDateSortListener: OrderDateSortListener? = null
  var supplierSortListener: SupplierSortListener? = null
  var totalSortListener: TotalSortListener? = null

  /**
   * Dirty bits: 0x1 filterState object, 0x2 loading flag, 0x4 orders LiveData, 0x8 viewModel
   * replaced, 0x10 to 0x400 single filterState properties, 0x800 full invalidation. Starting at -1
   * marks everything pending until invalidateAll narrows it to 0x800.
   */
  var mDirtyFlags: Long = -1

  /**
   * Clearing the layout tags lets later tag-based lookups of these views ignore the markers
   * mapBindings used to find them.
   */
  init {
    (bindings[0] as ConstraintLayout).tag = null
    emptyImage.tag = null
    contentLayout.tag = null
    loadingBar.tag = null
    orderList.tag = null
    overlayView.tag = null
    footerLayout.tag = null
    searchIcon.tag = null
    filterLayout.tag = null
    filterIcon.tag = null
    searchLayout.tag = null
    bottomLayout.tag = null
    statusText.tag = null
    setRootTag(view)
    // Sets only 0x800, which every mask in executeBindings contains, so the first pass writes
    // every view.
    invalidateAll()
  }

  /**
   * Maps a property id reported by the filterState object to its own bit, so only the views
   * depending on that property are rewritten. For example, id 583 sets 0x400, and executeBindings
   * then touches only statusText through mask 0xc09. Id 0 means the whole object changed and sets
   * 0x1, which every filterState mask includes. Unknown ids return false and request no rebind.
   */
  fun onViewModelFieldChange(index: Int): Boolean {
    if (index == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    else if (index == 320) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    else if (index == 321) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    else if (index == 559) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    else if (index == 560) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    else if (index == 587) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    else if (index == 588) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      return true
    }
    else if (index == 583) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      return true
    }
    return false
  }


  /**
   * Any change of the observed loading boolean arrives as id 0 and sets 0x2. Other ids return
   * false.
   */
  fun onObservableBooleanChange(index: Int): Boolean {
    if (index == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  /**
   * Only variable id 617 is accepted. Any other id leaves state untouched and returns false so the
   * caller knows nothing was bound. A value of the wrong type makes the cast throw.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (617 == variableId) {
      setViewModel(variable as EdoPurchaseOrdersViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Sets 0x8, which is part of the listener mask 0x808 and of every filterState, loading and
   * orders mask, so swapping the view model re-reads all of its sources.
   */
  override fun setViewModel(viewModel: EdoPurchaseOrdersViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    // 617 is the id of the viewModel variable
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  /**
   * Reports pending work whenever any bit, including a single property bit, has not yet been
   * consumed by executeBindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x800L
    }
    requestRebind()
  }

  /**
   * localFieldId is the registration slot passed to updateRegistration or
   * updateLiveDataRegistration in executeBindings: 0 is filterState, 1 is the loading boolean and
   * 2 is the orders LiveData. For the LiveData only fieldId 0 counts as a change.
   */
  public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
    var updated = true
    when (localFieldId) {
      0 -> {
        updated = onViewModelFieldChange(fieldId)
      }
      1 -> {
        updated = onObservableBooleanChange(fieldId)
      }
      2 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
          }
        }
        else {
          updated = false
        }
      }
      else -> updated = false
    }
    return updated
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    // The flags are copied and cleared under the lock, so a change arriving while views are being
    // written sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = this.viewModel
    var viewModelOrdersValue: List<app.base.ListItem>? = null
    var orderDateSortListener: OrderDateSortListener?
    var supplierSortListener: SupplierSortListener?
    var totalSortListener: TotalSortListener?
    var statusTextViewSpecifiedFilterStateString: String?
    var filterIconDrawableFilterStateInactiveIconRes: Drawable?
    var filterIconViewBindingAdapt: Drawable?
    var filterState_FilterIconInt: Int
    var filterStateBadgeVisibilityInt: Int
    var searchIconDrawableFilterStateActiveIconRes: Drawable?
    var filterState_FilterStateLabelResInt: Int
    var viewModelLoadingIsTrueErrorImageViewAnd: Int
    var viewModelLoadingIsTrueEmptyListContentImageViewA: Int
    if ((dirtyFlags and 0xfffL) != 0L) {
      // Listeners are only built when a view model exists. With a null view model they stay null,
      // and applying them under 0x808 removes the click handlers.
      if ((dirtyFlags and 0x808L) != 0L && viewModel != null) {
        orderDateSortListener = this.orderDateSortListener
        if (orderDateSortListener == null) {
          orderDateSortListener = OrderDateSortListener()
          this.orderDateSortListener = orderDateSortListener
        }
        orderDateSortListener.viewModel = viewModel
        supplierSortListener = this.supplierSortListener
        if (supplierSortListener == null) {
          supplierSortListener = SupplierSortListener()
          this.supplierSortListener = supplierSortListener
        }
        supplierSortListener.viewModel = viewModel
        totalSortListener = this.totalSortListener
        if (totalSortListener == null) {
          totalSortListener = TotalSortListener()
          this.totalSortListener = totalSortListener
        }
        totalSortListener.viewModel = viewModel
      }
      else {
        orderDateSortListener = null
        supplierSortListener = null
        totalSortListener = null
      }
      // Re-registering slot 0 on each matching pass moves observation to the current filterState,
      // or drops it when the view model or state is null. Each derived value is computed only if
      // its own mask matches, so unrelated properties are not re-read.
      if ((dirtyFlags and 0xff9L) != 0L) {
        val filterState: FilterToolbarState? = if (viewModel != null) { viewModel.filterState } else { null }
        updateRegistration(0, filterState)
        if ((dirtyFlags and 0x849L) != 0L) {
          // A null filterState falls back to resource id 0, which yields no drawable.
          searchIconDrawableFilterStateActiveIconRes = (filterState?.activeIconRes
              ?: 0).takeIf { it != 0 }?.let { ContextCompat.getDrawable(root.context, it) }
        }
        else {
          searchIconDrawableFilterStateActiveIconRes = null
        }
        // With a null filterState the text is null and the int values fall back to 0, which as a
        // visibility equals View.VISIBLE.
        statusTextViewSpecifiedFilterStateString = if ((dirtyFlags and 0xc09L) != 0L && filterState != null) {
          filterState.label
        }
        else {
          null
        }
        if ((dirtyFlags and 0x909L) != 0L) {
          // Same resource-to-drawable rule as the search icon: resource 0 yields null, and
          // setImageDrawable then clears the image.
          filterIconDrawableFilterStateInactiveIconRes = (filterState?.inactiveIconRes
              ?: 0).takeIf { it != 0 }?.let { ContextCompat.getDrawable(root.context, it) }
        }
        else {
          filterIconDrawableFilterStateInactiveIconRes = null
        }
        if ((dirtyFlags and 0x819L) != 0L) {
          filterIconViewBindingAdapt = (filterState?.iconRes
              ?: 0).takeIf { it != 0 }?.let { ContextCompat.getDrawable(root.context, it) }
        }
        else {
          filterIconViewBindingAdapt = null
        }
        filterState_FilterIconInt = if ((dirtyFlags and 0xa09L) != 0L && filterState != null) filterState.actionVisibility else 0
        filterState_FilterStateLabelResInt = if ((dirtyFlags and 0x829L) != 0L && filterState != null) filterState.labelRes else 0
        filterStateBadgeVisibilityInt = if ((dirtyFlags and 0x889L) != 0L && filterState != null) filterState.badgeVisibility else 0
      }
      else {
        searchIconDrawableFilterStateActiveIconRes = null
        statusTextViewSpecifiedFilterStateString = null
        filterIconDrawableFilterStateInactiveIconRes = null
        filterIconViewBindingAdapt = null
        filterStateBadgeVisibilityInt = 0
        filterState_FilterIconInt = 0
        filterState_FilterStateLabelResInt = 0
      }
      // Mask 0x80a covers the loading bit, a new view model and full invalidation.
      val loadingFlags = dirtyFlags and 0x80aL
      if (loadingFlags != 0L) {
        val viewModelLoadingBoolean: ObservableBoolean? = viewModel?.loading
        updateRegistration(1, viewModelLoadingBoolean)
        // A missing view model or loading field counts as not loading, so the content views are
        // shown and the bar hidden.
        val viewModelLoadingViewBindingAdapt = viewModelLoadingBoolean?.get() ?: false
        if (loadingFlags != 0L) {
          dirtyFlags = dirtyFlags or if (viewModelLoadingViewBindingAdapt) {
            0xa000L
          }
          else {
            0x5000L
          }
        }
        // The two values are always opposite: loading true gives bar VISIBLE and content GONE, and
        // loading false gives the reverse.
        viewModelLoadingIsTrueErrorImageViewAnd = if (viewModelLoadingViewBindingAdapt) {
          View.VISIBLE
        }
        else {
          View.GONE
        }
        viewModelLoadingIsTrueEmptyListContentImageViewA = if (viewModelLoadingViewBindingAdapt) {
          View.GONE
        }
        else {
          View.VISIBLE
        }
      }
      else {
        viewModelLoadingIsTrueErrorImageViewAnd = 0
        viewModelLoadingIsTrueEmptyListContentImageViewA = 0
      }
      // Re-registering slot 2 keeps the orders LiveData observed. If it is null,
      // viewModelOrdersValue stays null and the list binding receives null.
      if ((dirtyFlags and 0x80cL) != 0L) {
        val viewModelOrders = viewModel?.orders
        updateLiveDataRegistration(2, viewModelOrders)
        if (viewModelOrders != null) {
          viewModelOrdersValue = viewModelOrders.value
        }
      }
    }
    else {
      // When no bit in 0xfff is set, every value is reset, and none of the masks below match.
      searchIconDrawableFilterStateActiveIconRes = null
      orderDateSortListener = null
      supplierSortListener = null
      totalSortListener = null
      statusTextViewSpecifiedFilterStateString = null
      filterIconDrawableFilterStateInactiveIconRes = null
      filterIconViewBindingAdapt = null
      viewModelOrdersValue = null
      viewModelLoadingIsTrueEmptyListContentImageViewA = 0
      viewModelLoadingIsTrueErrorImageViewAnd = 0
      filterState_FilterStateLabelResInt = 0
      filterStateBadgeVisibilityInt = 0
      filterState_FilterIconInt = 0
    }
    // Each block below repeats the mask used to compute its value, so a view is written only when
    // its inputs were recomputed in this pass.
    if ((dirtyFlags and 0x819L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.emptyImage, filterIconViewBindingAdapt)
    }
    if ((dirtyFlags and 0x829L) != 0L) {
      // emptyImage visibility is driven by labelRes, not by a visibility field; the value must be
      // VISIBLE, INVISIBLE or GONE, or setVisibility ignores it.
      this.emptyImage.visibility = filterState_FilterStateLabelResInt
    }
    // contentLayout, filterLayout and searchLayout get the order-date, supplier and total
    // listeners respectively.
    if ((dirtyFlags and 0x808L) != 0L) {
      this.contentLayout.setOnClickListener(orderDateSortListener)
      this.filterLayout.setOnClickListener(supplierSortListener)
      this.searchLayout.setOnClickListener(totalSortListener)
    }
    // One value drives all content containers, so they all appear or disappear together against
    // loadingBar.
    if ((dirtyFlags and 0x80aL) != 0L) {
      this.contentLayout.visibility = viewModelLoadingIsTrueEmptyListContentImageViewA
      this.loadingBar.visibility = viewModelLoadingIsTrueErrorImageViewAnd
      this.orderList.visibility = viewModelLoadingIsTrueEmptyListContentImageViewA
      this.overlayView.visibility = viewModelLoadingIsTrueEmptyListContentImageViewA
      this.footerLayout.visibility = viewModelLoadingIsTrueEmptyListContentImageViewA
      this.filterLayout.visibility = viewModelLoadingIsTrueEmptyListContentImageViewA
      this.searchLayout.visibility = viewModelLoadingIsTrueEmptyListContentImageViewA
      this.bottomLayout.visibility = viewModelLoadingIsTrueEmptyListContentImageViewA
    }
    if ((dirtyFlags and 0x80cL) != 0L) {
      // Only the item list is passed, and every other adapter argument is null or false.
      bindRecyclerItems(this.orderList, viewModelOrdersValue, null, null, false, false, null, null)
    }
    if ((dirtyFlags and 0x849L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconDrawableFilterStateActiveIconRes)
    }
    // searchIcon takes its image from activeIconRes and its visibility from badgeVisibility, so
    // the two update on separate bits, 0x40 and 0x80.
    if ((dirtyFlags and 0x889L) != 0L) {
      this.searchIcon.visibility = filterStateBadgeVisibilityInt
    }
    if ((dirtyFlags and 0x909L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.filterIcon, filterIconDrawableFilterStateInactiveIconRes)
    }
    // filterIcon's visibility comes from actionVisibility, and its image from inactiveIconRes
    // under mask 0x909.
    if ((dirtyFlags and 0xa09L) != 0L) {
      this.filterIcon.visibility = filterState_FilterIconInt
    }
    if ((dirtyFlags and 0xc09L) != 0L) {
      TextViewBindingAdapter.setText(this.statusText, statusTextViewSpecifiedFilterStateString)
    }
  }

  /**
   * Maps layout ids to binding slots 13 to 20 for views that mapBindings must find but that have
   * no field here.
   */
  companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.tableLayout, 13)
      sViewsWithIds.put(R.id.orderDateColumnTextView, 14)
      sViewsWithIds.put(R.id.supplierColumnTextView, 15)
      sViewsWithIds.put(R.id.totalColumnTextView, 16)
      sViewsWithIds.put(R.id.statusColumnTextView, 17)
      sViewsWithIds.put(R.id.orderDateTextView, 18)
      sViewsWithIds.put(R.id.supplierTextView, 19)
      sViewsWithIds.put(R.id.statusTextView, 20)
    }
  }

  /**
   * Click handler that sorts by order date. Each click flips between ORDER_DATE_STB and
   * ORDER_DATE_BTS, and any other current filterType starts at ORDER_DATE_STB. viewModel is
   * lateinit, so it must be assigned before the first click, which executeBindings does before
   * attaching the listener.
   */
  class OrderDateSortListener : View.OnClickListener {

    lateinit var viewModel: EdoPurchaseOrdersViewModel
    override fun onClick(view: View) {
      val items = ArrayList<EdoPurchaseOrderItemViewModel>()
      // A null list becomes empty. Every element must be an EdoPurchaseOrderItemViewModel, or the
      // cast throws.
      val orders = viewModel.orders.value?.map { (it as EdoPurchaseOrderItemViewModel).item } ?: emptyList()
      // The next type depends only on viewModel.filterType. This listener does not assign the new
      // type back.
      val type = when (viewModel.filterType) {
        EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_STB -> EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_BTS
        EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_BTS -> EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_STB
        else -> EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_STB
      }
      // Each sorted order is wrapped again with a display name, so the posted list has the same
      // element type that the next click expects.
      items.addAll(viewModel.filterAndSort(orders, type).map { order ->
        val shortName = if (order.orderType != GlobalPurchaseOrderType.GLOBAL) {
          // Non-global orders resolve the name from the contractor whose id, as a string, equals
          // providerId. Global orders look it up in labels.
          viewModel.contractors.firstOrNull { it.id.toString() == order.providerId }?.shortName
        }
        else {
          viewModel.labels[order.providerId]
        }
        // A missing contractor, a missing label or an empty name all become the same fixed
        // placeholder string.
        EdoPurchaseOrderItemViewModel(order, if (shortName.isNullOrEmpty()) "\u2014" else shortName)
      })
      // postValue delivers the list later on the main thread, so it may be called from any thread
      // but the LiveData does not change before onClick returns.
      viewModel.ordersLiveData.postValue(items)
    }

  }

  /**
   * Same flow as OrderDateSortListener, toggling between SUPPLIER_STB and SUPPLIER_BTS. Any other
   * current type starts at SUPPLIER_STB.
   */
  class SupplierSortListener : View.OnClickListener {

    lateinit var viewModel: EdoPurchaseOrdersViewModel
    override fun onClick(view: View) {
      val items = ArrayList<EdoPurchaseOrderItemViewModel>()
      val orders = viewModel.orders.value?.map { (it as EdoPurchaseOrderItemViewModel).item } ?: emptyList()
      val type = when (viewModel.filterType) {
        EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_STB -> EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_BTS
        EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_BTS -> EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_STB
        else -> EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_STB
      }
      items.addAll(viewModel.filterAndSort(orders, type).map { order ->
        val shortName = if (order.orderType != GlobalPurchaseOrderType.GLOBAL) {
          viewModel.contractors.firstOrNull { it.id.toString() == order.providerId }?.shortName
        }
        else {
          viewModel.labels[order.providerId]
        }
        EdoPurchaseOrderItemViewModel(order, if (shortName.isNullOrEmpty()) "\u2014" else shortName)
      })
      viewModel.ordersLiveData.postValue(items)
    }

  }

  /**
   * Same flow again for totals, toggling between TOTAL_STB and TOTAL_BTS. Any other current type
   * starts at TOTAL_STB.
   */
  class TotalSortListener : View.OnClickListener {

    lateinit var viewModel: EdoPurchaseOrdersViewModel
    override fun onClick(view: View) {
      val items = ArrayList<EdoPurchaseOrderItemViewModel>()
      val orders = viewModel.orders.value?.map { (it as EdoPurchaseOrderItemViewModel).item } ?: emptyList()
      val type = when (viewModel.filterType) {
        EdoPurchaseOrdersViewModel.FilterType.TOTAL_STB -> EdoPurchaseOrdersViewModel.FilterType.TOTAL_BTS
        EdoPurchaseOrdersViewModel.FilterType.TOTAL_BTS -> EdoPurchaseOrdersViewModel.FilterType.TOTAL_STB
        else -> EdoPurchaseOrdersViewModel.FilterType.TOTAL_STB
      }
      items.addAll(viewModel.filterAndSort(orders, type).map { order ->
        val shortName = if (order.orderType != GlobalPurchaseOrderType.GLOBAL) {
          viewModel.contractors.firstOrNull { it.id.toString() == order.providerId }?.shortName
        }
        else {
          viewModel.labels[order.providerId]
        }
        EdoPurchaseOrderItemViewModel(order, if (shortName.isNullOrEmpty()) "\u2014" else shortName)
      })
      viewModel.ordersLiveData.postValue(items)
    }

  }
}
