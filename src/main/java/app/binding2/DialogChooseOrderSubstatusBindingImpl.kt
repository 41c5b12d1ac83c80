/*
 * Connects a ChooseOrderSubStatusViewModel to the substatus dialog. The recycler shows
 * viewModel.items, a row click selects a substatus, the text view posts a result event, and the
 * button either reports a missing reason or launches submitSubStatus. Flag 0x1 means the items
 * LiveData changed, 0x2 that the view model was set and 0x4 a full invalidation. executeBindings
 * takes and clears the flags under the lock and registers items in slot 0, so changes return
 * through onFieldChange.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.Event
import app.base.ListItem as ItemClickItem
import app.base.ItemClickCallback as ItemClickListenerInterface
import app.format.BindingAdapters
import app.ui.radio.ChooseOrderSubStatusViewModel
import app.ui.radio.submitSubStatus
import app.database.migrations.ProviderHelper as MessageUtils
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

/**
 * Mapped views: root ConstraintLayout at 0, recycler at 1, text view at 2, button at 3.
 */
class DialogChooseOrderSubstatusBindingImpl private constructor(
  component: DataBindingComponent?,
  root: View,
  mLocalFieldId: Array<Any?>
) : DialogChooseOrderSubstatusBinding(component, root, mLocalFieldId?.get(2) as TextView,
  mLocalFieldId.get(1) as RecyclerView,
  mLocalFieldId.get(3) as Button
) {
    /**
     * Maps 6 views; viewIds supplies ids for indices 4 and 5, which have no binding expressions.
     */
    constructor(root: View, component: DataBindingComponent?) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIds.getSparseArray()))

    object viewIds{
        private var _sparseArray= SparseIntArray()
        init {
            _sparseArray.put(R.id.titleTextView, 4)
            _sparseArray.put(R.id.recycler_layout, 5)
        }
        public fun getSparseArray()= _sparseArray
    }

  /**
   * The initial -1 is replaced by 4 when init calls invalidateAll.
   */
  var mDirtyFlags = -1L
    init {
        textView.setTag(null)
        recyclerView.setTag(null)
        (mLocalFieldId.get(0) as ConstraintLayout).setTag(null)
        button.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    class ItemActionListener : ItemClickListenerInterface {
        private lateinit var viewModel: ChooseOrderSubStatusViewModel
        override fun onItemClick(ctx:View,item:ItemClickItem) {
          viewModel.selectSubStatus(ctx,item)
        }
        /**
         * Returns this so executeBindings can update and use the reused listener in one
         * expression; a null argument throws at the !!.
         */
        fun setViewModel(value: ChooseOrderSubStatusViewModel?): ItemActionListener {
            this.viewModel= value!!
            return this
        }
        fun getViewModel(): ChooseOrderSubStatusViewModel {
            return this.viewModel
        }
    }
    /**
     * These are created on first use, guarded by isInitialized checks in executeBindings, and then
     * reused with a new viewModel.
     */
    lateinit var itemActionListener: ItemActionListener
    lateinit var sendClickListener:SendClickListener
    lateinit var cancelClickListener:CancelOrderClickListener
    class SendClickListener : View.OnClickListener {
        private lateinit var viewModel: ChooseOrderSubStatusViewModel
        override fun onClick(v: View) {
          // Each click posts a new Event wrapping a fresh Any().
          viewModel.resultLiveData.postValue(Event(Any()))
        }
        fun setViewModel(value: ChooseOrderSubStatusViewModel?):SendClickListener {
            this.viewModel= value!!
            return this
        }
        fun getViewModel(): ChooseOrderSubStatusViewModel {
            return this.viewModel
        }
    }

    class CancelOrderClickListener : View.OnClickListener {
        private lateinit var viewModel: ChooseOrderSubStatusViewModel
        override fun onClick(v: View) {
          // Without a selected id, a message asking for the cancellation reason is posted to
          // errorMessage; otherwise submitSubStatus runs in the view model's scope.
          if(viewModel.selectedId==null)
          MessageUtils.postMessage("Укажите причину отмены заказов", viewModel.errorMessage)
          else
          viewModel.viewModelScope.launch { viewModel.submitSubStatus() }
        }
        fun setViewModel(value: ChooseOrderSubStatusViewModel?):CancelOrderClickListener {
            this.viewModel= value!!
            return this
        }
        fun getViewModel(): ChooseOrderSubStatusViewModel {
            return this.viewModel
        }
    }
  override fun setViewModel(viewModel: ChooseOrderSubStatusViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 2
    }
    super.notifyPropertyChanged(617)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = this.viewModel
    // Kotlin's infix and binds tighter than !=, so this tests whether any of the three bits is
    // set.
    val hasBindings = dirtyFlags and 7L != 0L
    var itemsValue: List<*>? = null
    var bindingSendClickListener: SendClickListener? = null
    var bindingCancelClickListener: CancelOrderClickListener? = null
    var bindingItemActionListener: ItemActionListener? = null

    if (hasBindings) {
        // Only a view model change or an invalidation rebinds the click listeners; an items-only
        // change (0x1) leaves them untouched.
        if (dirtyFlags and 6L != 0L && viewModel != null) {
            if(!this::sendClickListener.isInitialized) sendClickListener= SendClickListener()
            bindingSendClickListener = sendClickListener.setViewModel(viewModel)
            if(!this::cancelClickListener.isInitialized) cancelClickListener= CancelOrderClickListener()
            bindingCancelClickListener = cancelClickListener.setViewModel(viewModel)
        }
        val liveDataItems: LiveData<*>?
        if (viewModel != null) {
            if(!this::itemActionListener.isInitialized) itemActionListener= ItemActionListener()
            bindingItemActionListener=itemActionListener.setViewModel(viewModel)
            liveDataItems = viewModel.items
        } else {
            liveDataItems = null
        }
        // Slot 0 now follows the current items LiveData, or null when there is no view model.
        updateLiveDataRegistration(0, liveDataItems)
        itemsValue = liveDataItems?.value as List<*>?
    }
    // With a null view model, both listener locals are null, so the views' click handlers are
    // cleared.
    if (dirtyFlags and 6L != 0L) {
        textView.setOnClickListener(bindingSendClickListener)
        button.setOnClickListener(bindingCancelClickListener)
    }
    if (hasBindings) {
        // The list is bound with a null item listener when there is no view model.
        BindingAdapters.bindRecyclerItems(recyclerView, itemsValue as List<ItemClickItem>?, bindingItemActionListener, null, false, false, null, null)
    }
  }
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      // Only slot 0, the items LiveData, is observed.
      0 -> {
        return onChangeViewModelItems(`object` as LiveData<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelItems(ViewModelItems: LiveData<*>?, fieldId: Int):
      Boolean {
    // A fieldId of 0 means the whole LiveData value changed; it sets 0x1 so the next pass rebinds
    // the list.
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 1
        }
        return true
      }
    }
    return false
  }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Only variable id 617 is handled; other ids return false.
        if (617 == variableId) {
            setViewModel(value as ChooseOrderSubStatusViewModel?)
        } else {
            variableSet = false
        }

        return variableSet
    }

}
