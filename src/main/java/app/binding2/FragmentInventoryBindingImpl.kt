/*
 * Binds an inventory screen to an InventoryViewModel. The view model's items LiveData fills the
 * RecyclerView and switches a container and four text views between visible and gone. Its
 * viewState observable drives the add button, the progress bar and the text of two fields, and
 * edits to those two fields are written back into viewState. Every source of change only ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears the bits under
 * the object lock, then touches only the views whose mask meets them. Slot 0 observes viewState
 * and slot 1 observes the items LiveData, and executeBindings refreshes both registrations.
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
import app.base.Event
import app.base.ListItem as ItemClickItem
import app.base.ItemLongClickCallback
import app.format.BindingAdapters
import app.inventory.InventoryItemViewState
import app.inventory.item.InventoryItemItemModel as InventoryItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The bindings array from mapBindings is read by position: indexes 1 to 8 and 14 to 17 become the
 * base class's view fields, and index 0 is the root ConstraintLayout whose tag init clears.
 */
class FragmentInventoryBindingImpl private constructor(
  component: DataBindingComponent?,
  root: View,
  mLocalFieldId: Array<Any?>
) : InventoryBinding(
  component, root, mLocalFieldId?.get(6) as Button,
  mLocalFieldId.get(17) as FloatingActionButton,
  mLocalFieldId.get(15) as FloatingActionsMenu,
  mLocalFieldId.get(16) as FloatingActionButton,
  mLocalFieldId.get(1) as RecyclerView,
  mLocalFieldId.get(8) as ConstraintLayout,
  mLocalFieldId.get(7) as ProgressBar,
  mLocalFieldId.get(4) as TextView,mLocalFieldId.get(5) as TextView,
  mLocalFieldId.get(2) as TextView,
  mLocalFieldId.get(3) as TextView,
    mLocalFieldId.get(14) as View
) {
    /**
     * The public entry point: mapBindings walks root and fills an array of 18 slots, using viewIds
     * to place the views found by id at indexes 9 to 17.
     */
    constructor(root: View, component: DataBindingComponent?) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, null, viewIds.getSparseArray()))

    /**
     * Maps view ids to bindings-array indexes 9 to 17; the map is built once, on first use of the
     * object, and every instance shares it.
     */
    object viewIds{
        private var _sparseArray= SparseIntArray()
        init {
            _sparseArray.put(R.id.focus_thief, 9)
            _sparseArray.put(R.id.editItemScrollView, 10)
            _sparseArray.put(R.id.imageView, 11)
            _sparseArray.put(R.id.textTitleEmpty, 12)
            _sparseArray.put(R.id.textSubtitleEmpty, 13)
            _sparseArray.put(R.id.view_fab_shadow, 14)
            _sparseArray.put(R.id.fab_menu, 15)
            _sparseArray.put(R.id.fab_scan_items, 16)
            _sparseArray.put(R.id.fab_add_items, 17)
        }
        public fun getSparseArray()= _sparseArray
    }
  /**
   * Starts with every bit set, but init's invalidateAll replaces it with 256; every read and write
   * of it happens inside synchronized(this).
   */
  var mDirtyFlags = -1L
  /**
   * Clears each bound view's tag, marks root as this binding's root, then queues the first full
   * bind.
   */
  init {
    addButton.setTag(null)
    itemsList.setTag(null)
    container.setTag(null)
    (mLocalFieldId.get(0) as ConstraintLayout).setTag(null)
    progressBar.setTag(null)
    titleView.setTag(null)
    totalView.setTag(null)
    countView.setTag(null)
    subtitleView.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  /**
   * Long-click callback handed to bindRecyclerItems. executeBindings creates it once and points it
   * at the current view model on each pass that touches the list. setViewModel must run before the
   * first long click, and a null argument throws at the !!.
   */
  class ItemSelectListener : ItemLongClickCallback {
    private lateinit var viewModel: InventoryViewModel
    /**
     * Only reacts while the document is unsent; a sent inventory ignores long clicks.
     */
    override fun onItemLongClick(ctx:View,item:ItemClickItem) {
      // The cast also smart-casts item for the lines below; any other ListItem type throws
      // ClassCastException.
      item as InventoryItemModel
      if(!item.inventoryDocumentEntity.isSent){
        // postValue delivers to itemEvent observers on the main thread, so this call works from
        // any thread.
        viewModel.itemEvent.postValue(Event(item.inventoryItemEntity))
      }
    }

      fun setViewModel(value: InventoryViewModel?): ItemSelectListener {
          this.viewModel = value!!
          return this
      }

      fun getViewModel(): InventoryViewModel {
          return viewModel
      }
  }

  /**
   * Created on the first pass that has a non-null inventory and reused afterwards; reading it
   * before that throws.
   */
  lateinit var itemSelectListener:ItemSelectListener
  /**
   * Click handler for the add button. The save runs in viewModelScope on Dispatchers.IO, so the
   * click returns at once and the job is cancelled if the view model is cleared. setViewModel
   * follows the same rules as in ItemSelectListener.
   */
  class AddItemsClickListener : View.OnClickListener {
    private lateinit var viewModel: InventoryViewModel
    override fun onClick(v: View) {
      viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.saveChangedQuantities() }
    }

      fun setViewModel(value: InventoryViewModel?): AddItemsClickListener {
          this.viewModel = value!!
          return this
      }

      fun getViewModel(): InventoryViewModel {
          return viewModel
      }
  }

  /**
   * Created the same way as itemSelectListener, but only on a pass where bits 0x104 (a new
   * inventory or full invalidation) are dirty.
   */
  lateinit var addItemsListener:AddItemsClickListener
    /**
     * Bit 4 belongs to the list mask 0x106, the viewState mask 0x1f5 and the listener mask 0x104,
     * so a new view model re-evaluates every view. setVariable routes id 617 here, and
     * requestRebind schedules executeBindings.
     */
    override fun setInventory(inventory: InventoryViewModel?) {
        this.inventory = inventory
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    // Property ids of InventoryItemViewState: 439 subtitle, 229 title, 531 enabled, 398 visible
    fun handlePropertyChange(propertyId:Int):Boolean{

        // fieldId 0 means the whole viewState object changed and sets bit 1, which every viewState
        // mask contains. Each named property sets only its own bit, so only its views are applied
        // again. Unknown ids return false and no rebind follows.
        when (propertyId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            439 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                }
                return true
            }
            229 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
                }
                return true
            }
            531 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64
                }
                return true
            }
            398 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128
                }
                return true
            }
            else -> return false
        }
    }
  /**
   * Works in two phases: it first computes new values for the dirty masks only, then applies each
   * value only if its mask is dirty. Example: editing the subtitle fires 439, so
   * handlePropertyChange sets 0x10. 0x10 meets 0x1f7 and 0x1f5 but not 0x106, 0x145, 0x185 or
   * 0x125, so only subtitle is read from viewState and only subtitleView's text is set.
   */
  public override fun executeBindings() {
    var dirtyFlags = 0L
    // Taking and clearing the flags in one locked step means a change arriving during this pass
    // sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // Read once, so the whole pass works with one view model even if setInventory runs meanwhile.
    val inventory = this.inventory
    var textVisibility: Int
    var recycler_visibility: Int
    var addButtonVisibility: Int
    var progressBarVisibility: Int
    var subtitleValue: String?
    var totalTitleValue: String?
    var inventoryItemsList: List<ItemClickItem>?
    var bindingItemSelectListener: ItemSelectListener?
    var bindingAddItemsListener: AddItemsClickListener?
    if (dirtyFlags and 0x1f7L != 0L) {
      // Stays GONE unless the visible branch below reads true; when visible is not dirty it
      // becomes VISIBLE, but the progress bar's apply step then does not run.
      progressBarVisibility = View.GONE
      // 0x106 covers a new items value (2), a new inventory (4) and full invalidation (0x100).
      val itemsDirty = dirtyFlags and 0x106L
      if (itemsDirty != 0L) {
        val items: LiveData<*>?
        if (inventory != null) {
          if(!this::itemSelectListener.isInitialized) itemSelectListener= ItemSelectListener()
          bindingItemSelectListener = itemSelectListener.setViewModel(inventory)
          items = inventory.items
        } else {
          bindingItemSelectListener = null
          items = null
        }
        // Slot 1 now observes this LiveData, so a new value comes back through onFieldChange as
        // bit 2; passing null drops the previous observation.
        updateLiveDataRegistration(1, items)
        // Null when there is no inventory or the LiveData holds no value yet; at run time only the
        // List type is checked, not its elements.
        inventoryItemsList = items?.value as List<ItemClickItem>?
        // the empty-state views are shown instead of the item views while the list is empty
        val isShowList = inventoryItemsList?.isEmpty() ?: false
        dirtyFlags = dirtyFlags or (if (isShowList) 20480L else 10240L)
        // With a null list isShowList is false, so the container is GONE and the four text views
        // are VISIBLE.
        recycler_visibility = if (isShowList) View.VISIBLE else View.GONE
        textVisibility = if (isShowList) View.GONE else View.VISIBLE
      } else {
        // The list's apply step tests the same 0x106 mask, so these placeholders never reach a
        // view.
        bindingItemSelectListener = null
        inventoryItemsList = null
        textVisibility = View.VISIBLE
        recycler_visibility = View.VISIBLE
      }
      // 0x1f5 is every bit that depends on viewState: the state object itself (1), the inventory
      // (4), its four properties (0x10 to 0x80) and invalidateAll.
      if (dirtyFlags and 0x1f5L != 0L) {
        val itemViewState = inventory?.viewState
        // Slot 0 observes viewState, so its property changes come back through onFieldChange into
        // handlePropertyChange.
        updateRegistration(0, itemViewState)
        // 0x145 holds the viewState bit 1, inventory 4, enabled 0x40 and full invalidation 0x100.
        val enabledDirty = dirtyFlags and 0x145L
        if (enabledDirty != 0L) {
          // A null viewState counts as disabled, so the add button is hidden.
          val isEnabled = itemViewState?.enabled ?: false
          dirtyFlags = dirtyFlags or (if (isEnabled) 65536L else 32768L)
          addButtonVisibility = if (isEnabled) View.VISIBLE else View.GONE
        } else {
          addButtonVisibility = View.VISIBLE
        }
        // Read only when the title bit 0x20 or a broader change is dirty; otherwise null, which
        // never reaches totalView because setText tests the same mask.
        totalTitleValue = if (dirtyFlags and 0x125L != 0L && itemViewState != null) itemViewState.title else null
        val visibleDirty = dirtyFlags and 0x185L
        if (visibleDirty != 0L) {
          // The progress bar shows only when viewState is non-null and visible is true; otherwise
          // it stays GONE.
          val isVisible = itemViewState?.visible ?: false
          dirtyFlags = dirtyFlags or (if (isVisible) 1024L else 512L)
          if (isVisible) progressBarVisibility = View.VISIBLE
        } else {
          progressBarVisibility = View.VISIBLE
        }
        // Same pattern as the title, keyed on the subtitle bit 0x10.
        subtitleValue = if (dirtyFlags and 0x115L != 0L && itemViewState != null) itemViewState.subtitle else null
      } else {
        progressBarVisibility = View.VISIBLE
        subtitleValue = null
        totalTitleValue = null
        addButtonVisibility = View.VISIBLE
      }
      // The add listener is rebuilt only on a new inventory or full invalidation; with a null
      // inventory the button's click listener is cleared.
      if (dirtyFlags and 0x104L != 0L && inventory != null) {
        if(!this::addItemsListener.isInitialized) addItemsListener= AddItemsClickListener()
        bindingAddItemsListener = addItemsListener.setViewModel(inventory)
      } else {
        bindingAddItemsListener = null
      }
    } else {
      recycler_visibility = View.VISIBLE
      progressBarVisibility = View.VISIBLE
      addButtonVisibility = View.VISIBLE
      textVisibility = View.VISIBLE
      subtitleValue = null
      totalTitleValue = null
      bindingAddItemsListener = null
      inventoryItemsList = null
      bindingItemSelectListener = null
    }
    if (dirtyFlags and 0x104L != 0L) {
      addButton.setOnClickListener(bindingAddItemsListener)
    }
    if (dirtyFlags and 0x145L != 0L) {
      addButton.visibility = addButtonVisibility
    }
    if (dirtyFlags and 0x106L != 0L) {
      BindingAdapters.bindRecyclerItems(itemsList, inventoryItemsList, null, bindingItemSelectListener, false, false, null, null)
      container.setVisibility(recycler_visibility)
      titleView.setVisibility(textVisibility)
      totalView.setVisibility(textVisibility)
      countView.setVisibility(textVisibility)
      subtitleView.setVisibility(textVisibility)
    }
    if (dirtyFlags and 0x185L != 0L) {
      progressBar.visibility = progressBarVisibility
    }
    if (dirtyFlags and 0x125L != 0L) {
      TextViewBindingAdapter.setText(totalView, totalTitleValue)
    }
    // 0x100 is set only by invalidateAll
    if (dirtyFlags and 0x100L != 0L) {
      // The watchers feed codeChangeListener and nameChangeListener, which write typed text back
      // into viewState; they are attached once per invalidateAll rather than on every pass.
      TextViewBindingAdapter.setTextWatcher(totalView,null,null,null,codeChangeListener)
      TextViewBindingAdapter.setTextWatcher(subtitleView,null,null,null,nameChangeListener)
    }
    if (dirtyFlags and 0x115L != 0L) {
      TextViewBindingAdapter.setText(subtitleView, subtitleValue)
    }
  }

  /**
   * Reports whether any change is still waiting for executeBindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Assigns rather than ORs: 0x100 is in every apply mask, so no other bit is needed for a full
   * pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 256L
    }
    requestRebind()
  }

  /**
   * Routes observer callbacks by slot: 0 is viewState and 1 is the items LiveData; any other slot
   * returns false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {      val inventory :InventoryItemViewState? = `object` as InventoryItemViewState?
        return handlePropertyChange(fieldId)
      }
      1 -> {
        return onChangeInventoryItems(`object` as LiveData<*>?, fieldId)
      }
    }
    return false
  }

  /**
   * A new LiveData value (fieldId 0) sets bit 2, which only the 0x106 mask contains, so only the
   * list and the views whose visibility follows it are applied again.
   */
  private fun onChangeInventoryItems(
    inventoryItems: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 2
        }
        return true
      }
    }
    return false
  }

  /**
   * 617 sets the inventory; 605 is reported as handled but changes nothing; any other id returns
   * false.
   */
  override fun setVariable(variableId: Int, value: Any?): Boolean {
    var variableSet = true
    if (617 == variableId) {
      setInventory(value as InventoryViewModel?)
    }
    else if (605 != variableId) {
      variableSet =false
    }
    return variableSet
  }

    /**
     * Writes the subtitle text back into viewState and fires property 439, which sets bit 0x10;
     * nothing is written when inventory or viewState is null.
     */
    val nameChangeListener=  InverseBindingListener {
        val callbackArg_0 = TextViewBindingAdapter.getTextString(subtitleView)
        // localize variables for thread safety
        // inventory
        val inventory = this@FragmentInventoryBindingImpl.inventory
        // inventory.viewState
        val inventoryItemState = inventory?.viewState
        // inventory != null
        val inventoryJavaLangObjectNull = inventory != null
        // inventory.viewState != null
        val inventoryItemStateJavaLangObjectNull = inventoryItemState != null
        if (inventoryJavaLangObjectNull) {
            if (inventoryItemStateJavaLangObjectNull) {
                inventoryItemState!!.subtitle = callbackArg_0
                // The notification marks 0x10, so the next pass sets subtitleView from the value
                // just read out of it.
                inventoryItemState!!.notifyPropertyChanged(439)
            }
        }
    }
    /**
     * Writes the total text back into viewState.title and fires 229 (bit 0x20); nothing is written
     * when either link is null.
     */
    val codeChangeListener=  InverseBindingListener {
        val callbackArg_0 = TextViewBindingAdapter.getTextString(totalView)
        // localize variables for thread safety
        // inventory
        val inventory = this@FragmentInventoryBindingImpl.inventory
        // inventory.viewState
        val inventoryItemState = inventory?.viewState
        // inventory != null
        val inventoryJavaLangObjectNull = inventory != null
        // inventory.viewState != null
        val inventoryItemStateJavaLangObjectNull = inventoryItemState != null
        if (inventoryJavaLangObjectNull) {
            if (inventoryItemStateJavaLangObjectNull) {
                inventoryItemState!!.title = callbackArg_0
                // Marks bit 0x20, so the next pass sets totalView from title again.
                inventoryItemState!!.notifyPropertyChanged(229)

            }
        }
    }

}
