/*
 * Binds a PurchaseOrdersViewModel to the purchase-orders screen. executeBindings reads the model's
 * displayedItems LiveData and loading flag, hands the list to the RecyclerView through
 * BindingAdapters with two cached listeners, shows the container only for an empty list, and
 * drives the refresh spinner. setModel and the observed fields in slots 0 and 1 each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and redoes only the parts whose masks they hit. A tap on an order opens its detail
 * destination, and a long press may open deletion.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ItemClickCallback
import app.base.ItemLongClickCallback
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.getbase.floatingactionbutton.FloatingActionButton
import app.format.BindingAdapters
import nav.DeletePurchaseOrderDocument
import app.nav.PurchaseOrderItemModel
import app.nav.PurchaseOrdersViewModel
import nav.ShowPurchaseOrderDetail

/**
 * Slot 3 of bindings is the container, slot 1 the refresh layout, slot 5 the view with id
 * addButton (stored as fab) and slot 2 the RecyclerView kept in this class.
 */
class FragmentPurchaseOrdersBindingImpl private constructor(
  view: View,
  component: DataBindingComponent?,
  bindings: Array<Any?>
) : FragmentPurchaseOrdersBinding(view, bindings[3] as ConstraintLayout, bindings[1] as SwipeRefreshLayout,
    bindings[5] as FloatingActionButton, component) {
  
  /**
   * Kept across rebinds so the RecyclerView keeps receiving the same listener object;
   * executeBindings creates it on first use and afterwards only updates its value.
   */
  @JvmField
  var itemClickListener: DocumentClickListener? = null
  
  @JvmField
  var sendClickListener: UnsentDocumentClickListener? = null
  
  /**
   * Bits: 0x1 means displayedItems changed, 0x2 loading changed, 0x4 a new model and 0x8 a full
   * rebind. It starts at -1, but init replaces it with 0x8 through invalidateAll.
   */
  @JvmField
  var mDirtyFlags: Long = -1L
  
  @JvmField
  val recyclerView: RecyclerView
  
  /**
   * mapBindings fills 9 slots; slots 4 to 8 are found through viewIdMap.
   */
  constructor(view: View, component: DataBindingComponent?) : this(view, component,
      ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap))
  
  init {
    this.container.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    recyclerView = bindings[2] as RecyclerView
    recyclerView.setTag(null)
    this.refreshLayout.setTag(null)
    setRootTag(view)
    // invalidateAll comes last, after the views are mapped, so the first executeBindings pass runs
    // as a full rebind on views that are already in place.
    invalidateAll()
  }
  
  /**
   * Bit 0x4 is in both masks 0xd and 0xe, so a new model reruns both the list part and the refresh
   * part. notifyPropertyChanged(617) informs observers of this binding before the rebind is
   * scheduled.
   */
  override fun setModel(model: PurchaseOrdersViewModel?): Unit {
    this.model = model
    synchronized(this) { 
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }
  
  /**
   * Only id 617 is accepted; any other id returns false without changing anything.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (617 == variableId) {
      setModel(variable as PurchaseOrdersViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }
  
  override fun hasPendingBindings(): Boolean {
    synchronized(this) { 
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }
  
  /**
   * Replaces the flags instead of OR-ing into them. Because 0x8 is in both masks, the next pass
   * recomputes everything.
   */
  override fun invalidateAll(): Unit {
    synchronized(this) { 
      mDirtyFlags = 0x8L
    }
    requestRebind()
  }
  
  /**
   * Slot 0 is the displayedItems LiveData and slot 1 the loading ObservableBoolean, as registered
   * in executeBindings; an unknown slot returns false, so no rebind follows.
   */
  public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
    when(localFieldId) {
      0 -> {
        return onChangeModelDisplayedItems(fieldId)
      }
      1 -> {
        return onChangeModelRefreshing(fieldId)
      }
    }
    return false
  }
  
  fun onChangeModelDisplayedItems(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 0x1L
        return true
      }
    }
    return false
  }
  
  private fun onChangeModelRefreshing(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }
  
  /**
   * Mask 0xd (0x1|0x4|0x8) reruns the list part and mask 0xe (0x2|0x4|0x8) reruns the refresh
   * part. For example, a loading change alone sets 0x2, so only setRefreshing runs and the adapter
   * is left untouched.
   */
  override fun executeBindings(): Unit {
    var dirtyFlags: Long
    // The flags are copied and zeroed under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) { 
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val modelViewModel: PurchaseOrdersViewModel? = model
    var refreshingModelRefreshing: ObservableBoolean? = null
    var modelDisplayedItemsListener: DocumentClickListener? = null
    var modelRefreshingListener: UnsentDocumentClickListener? = null
    var booleanToVisibilityModelDisplayedItemsIsEmptyViewVISIBLEViewGONE: Int = 0
    var modelRefreshingGet: Boolean = false
    var androidDatabindingCollectionDynamicListCol0: List<ListItem>? = null
    if ((dirtyFlags and 0xfL) != 0L) {
      if ((dirtyFlags and 0xdL) != 0L) {
        var modelDisplayedItems: LiveData<out List<ListItem>>? = null
        // With a null model, no listeners are made, the list stays null and the slot 0
        // registration below is dropped.
        if (modelViewModel != null) {
          modelDisplayedItems = modelViewModel.displayedItems
          modelDisplayedItemsListener = this.itemClickListener
          if (modelDisplayedItemsListener == null) {
            modelDisplayedItemsListener = DocumentClickListener()
            this.itemClickListener = modelDisplayedItemsListener
          }
          // Every pass points the cached listeners at the current model, so swapping models reuses
          // the same listener objects.
          modelDisplayedItemsListener.value = modelViewModel
          modelRefreshingListener = this.sendClickListener
          if (modelRefreshingListener == null) {
            modelRefreshingListener = UnsentDocumentClickListener()
            this.sendClickListener = modelRefreshingListener
          }
          modelRefreshingListener.value = modelViewModel
        }
        // Registering in slot 0 makes later emissions arrive as onFieldChange(0, …); passing a
        // different LiveData replaces the earlier observer.
        updateLiveDataRegistration(0, modelDisplayedItems)
        if (modelDisplayedItems != null) {
          androidDatabindingCollectionDynamicListCol0 = modelDisplayedItems.getValue()
        }
        var modelDisplayedItemsIsEmpty = false
        if (androidDatabindingCollectionDynamicListCol0 != null) {
          modelDisplayedItemsIsEmpty = androidDatabindingCollectionDynamicListCol0.isEmpty()
        }
        if ((dirtyFlags and 0xdL) != 0L) {
          dirtyFlags = if (modelDisplayedItemsIsEmpty)
            (dirtyFlags or 0x20L)
          else
            (dirtyFlags or 0x10L)
        }
        // The container is visible only for a non-null empty list. An empty list gives VISIBLE and
        // 3 items give GONE; a null list, from no model or no value yet, also gives GONE.
        booleanToVisibilityModelDisplayedItemsIsEmptyViewVISIBLEViewGONE =
            if (!modelDisplayedItemsIsEmpty) View.GONE else View.VISIBLE
      }
      if ((dirtyFlags and 0xeL) != 0L) {
        if (modelViewModel != null) {
          refreshingModelRefreshing = modelViewModel.loading
        }
        // Loading changes arrive as onFieldChange(1, …) through this registration; a null model
        // leaves modelRefreshingGet false, which stops the spinner.
        updateRegistration(1, refreshingModelRefreshing)
        if (refreshingModelRefreshing != null) {
          modelRefreshingGet = refreshingModelRefreshing.get()
        }
      }
    }
    if ((dirtyFlags and 0xdL) != 0L) {
      this.container.setVisibility(booleanToVisibilityModelDisplayedItemsIsEmptyViewVISIBLEViewGONE)
      BindingAdapters.bindRecyclerItems(this.recyclerView,
          androidDatabindingCollectionDynamicListCol0,
          modelDisplayedItemsListener, modelRefreshingListener, false, false, null, null)
    }
    if ((dirtyFlags and 0xeL) != 0L) {
      this.refreshLayout.setRefreshing(modelRefreshingGet)
    }
  }
  
  /**
   * Items other than PurchaseOrderItemModel are ignored. Navigation goes through the NavController
   * found from the tapped view.
   */
  class DocumentClickListener : ItemClickCallback {
    @JvmField
    var value: PurchaseOrdersViewModel? = null
    
    override fun onItemClick(view: View, item: ListItem): Unit {
      if (item is PurchaseOrderItemModel) {
        val navController: NavController = view.findNavController()
        val purchaseOrder: PurchaseOrderDocumentEntity = item.purchaseOrder
        val id: Long = purchaseOrder.id
        // A null documentNumber is passed on as null, not as the text null; otherwise its
        // toString() goes to the detail destination along with the id.
        val s: String? = if (purchaseOrder.documentNumber != null)
            purchaseOrder.documentNumber.toString()
        else
            null
        navController.navigate(ShowPurchaseOrderDetail(id, s))
      }
    }
  }
  
  /**
   * Handles long presses by opening DeletePurchaseOrderDocument with the order id, using the
   * NavController found from the pressed view.
   */
  class UnsentDocumentClickListener : ItemLongClickCallback {
    @JvmField
    var value: PurchaseOrdersViewModel? = null
    
    override fun onItemLongClick(view: View, item: ListItem): Unit {
      val purchaseOrder: PurchaseOrderDocumentEntity = (item as PurchaseOrderItemModel).purchaseOrder
      // only documents that were not sent yet may be deleted
      if (!purchaseOrder.isSent) {
        val navController: NavController = view.findNavController()
        val id: Long = purchaseOrder.id
        navController.navigate(DeletePurchaseOrderDocument(id))
      }
    }
  }
  
  companion object {
    /**
     * Maps layout ids to binding slots 4 to 8 for views that mapBindings finds by id; of these
     * slots, only slot 5 is later read, as fab.
     */
    @JvmField
    val viewIdMap: SparseIntArray = SparseIntArray()
    
    init {
      viewIdMap.put(R.id.view_fab_shadow, 4)
      viewIdMap.put(R.id.addButton, 5)
      viewIdMap.put(R.id.imageView, 6)
      viewIdMap.put(R.id.textTitleEmpty, 7)
      viewIdMap.put(R.id.textSubtitleEmpty, 8)
    }
  }
}
