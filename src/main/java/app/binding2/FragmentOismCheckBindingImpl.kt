/*
 * Keeps the mark-check screen in step with an EvdaVikViewModel: its bindingState observable drives
 * the visibility of three buttons, its itemsLiveData fills the item list, and three cached click
 * listeners route button taps back to the model. Each source sets its own bit in mDirtyFlags under
 * a lock, and executeBindings takes and clears the bits and updates only the matching views. The
 * remove listener checks the invalid-mark count, a permission and a preference before removing
 * directly or navigating to a scan-to-delete screen.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.check.viewmodel.EvdaVikToMarkCodesScanDeleteDirections
import app.check.viewmodel.EvdaVikViewModel
import app.check.viewmodel.EvdaVikViewState
import app.format.BindingAdapters
import app.base.Event
import app.base.ListItem
import app.check.viewmodel.continueButton
import app.check.viewmodel.ignoreErrors
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.launch

public class FragmentOismCheckBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : FragmentOismCheckBinding(bindingComponent, root, bindings[2] as Button,
    bindings[3] as Button, bindings[4] as Button, bindings[6] as LinearLayout,
    bindings[1] as RecyclerView, bindings[8] as TextView, bindings[9] as TextView,
    bindings[7] as TextView, bindings[10] as TextView) {
  /**
   * Listeners are created once, kept in these fields and re-pointed at the current model on each
   * pass with bit 0x44 set.
   */
  var removeListener: RemoveClickListener? = null

  var scanListener: ScanClickListener? = null

  var confirmListener: ConfirmClickListener? = null

  /**
   * Bits: 0x1 bindingState object, 0x2 items LiveData value, 0x4 view model variable,
   * 0x8/0x10/0x20 bindingState fields 125/161/252, 0x40 full invalidation.
   */
  var mDirtyFlags: Long = -1

  /**
   * sViewsWithIds lets mapBindings find views by id at indices 5 to 12, alongside tagged views;
   * indices 5, 11 and 12 are located but not passed to the superclass.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

  init {
    this.scanButton.setTag(null)
    this.removeButton.setTag(null)
    this.confirmButton.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.itemsList.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  @Override
  override fun invalidateAll() {
    synchronized(this) {
        // Only 0x40, which every apply mask includes, so the next pass rewrites all views.
        mDirtyFlags = 0x40L
    }
    requestRebind()
  }

  @Override
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  @Override
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // id of the layout's view model variable
    if (617 == variableId) {
      setViewModel(variable as EvdaVikViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Setting the model marks 0x4, which every apply mask contains, so all views and listeners are
   * refreshed from the new model.
   */
  public override fun setViewModel(ViewModel: EvdaVikViewModel?) {
    this.ViewModel = ViewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  @Override
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Slot 0 is the bindingState observable and slot 1 the items LiveData, where field id 0 means
    // its value changed; anything else needs no rebind.
    when (localFieldId) {
      0 -> {
        return onChangeViewModelField(fieldId)
      }
      1 -> {
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x2L
          }
          return true
        }
        return false
      }
    }
    return false
  }

  /**
   * Example: a change to bindingState field 161 sets 0x10, so the next pass re-reads
   * buttonVisibility and updates only removeButton.
   */
  fun onChangeViewModelField(ViewModelFieldId: Int): Boolean {
    if (ViewModelFieldId == 0) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    else if (ViewModelFieldId == 125) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    else if (ViewModelFieldId == 161) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    else if (ViewModelFieldId == 252) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  @Override
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Taking and clearing the bits in one locked step means a change during this pass schedules a
    // new one rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // These defaults of 0 (View.VISIBLE) stay in place when bindingState is null but a visibility
    // bit is dirty.
    var viewModelEmptyVisibility: Int = 0
    var viewModelProgressVisibility: Int = 0
    var ViewModelButtonVisibility: Int = 0
    val viewModel: EvdaVikViewModel? = ViewModel
    var viewModelItemsDataGetValue: List<ListItem>? = null
    var oismDeleteOisClickListener: RemoveClickListener? = null
    var viewModelOnContinueClickListener: ScanClickListener? = null
    var viewModelOnIgnoreErrorContinuationPaymentClickListener: ConfirmClickListener? = null

    if ((dirtyFlags and 0x7fL) != 0L) {
      if ((dirtyFlags and 0x7dL) != 0L) {
        var viewModel1: EvdaVikViewState? = null
        if (viewModel != null) {
          // read viewModel.bindingState
          viewModel1 = viewModel.bindingState
        }
        // Re-registered each pass so field changes on whichever state object the model currently
        // holds reach onFieldChange slot 0.
        updateRegistration(0, viewModel1)
        if ((dirtyFlags and 0x4dL) != 0L && viewModel1 != null) {
          // read viewModel.bindingState.emptyVisibility
          viewModelEmptyVisibility = viewModel1.emptyVisibility
        }
        if ((dirtyFlags and 0x55L) != 0L && viewModel1 != null) {
          // read viewModel.bindingState.buttonVisibility
          ViewModelButtonVisibility = viewModel1.buttonVisibility
        }
        if ((dirtyFlags and 0x65L) != 0L && viewModel1 != null) {
          // read viewModel.bindingState.progressVisibility
          viewModelProgressVisibility = viewModel1.progressVisibility
        }
      }
      // With a null model and 0x44 dirty, the listeners stay null and the buttons below lose their
      // click handlers.
      if (((dirtyFlags and 0x44L) != 0L) && (viewModel != null)) {
        oismDeleteOisClickListener = if (removeListener  == null) RemoveClickListener()
            else removeListener
        removeListener = oismDeleteOisClickListener
        oismDeleteOisClickListener?.viewModel = viewModel
        viewModelOnContinueClickListener = if (scanListener  == null) ScanClickListener()
            else scanListener
        scanListener = viewModelOnContinueClickListener
        viewModelOnContinueClickListener?.viewModel = viewModel
        viewModelOnIgnoreErrorContinuationPaymentClickListener = if (confirmListener  == null)
            ConfirmClickListener() else confirmListener
        confirmListener = viewModelOnIgnoreErrorContinuationPaymentClickListener
        viewModelOnIgnoreErrorContinuationPaymentClickListener?.viewModel = viewModel
      }
      if ((dirtyFlags and 0x46L) != 0L) {
        var viewModelItemsData: LiveData<*>? = null
        if (viewModel != null) {
          // read viewModel.itemsData
          viewModelItemsData = viewModel.itemsLiveData
        }
        // Observes the items LiveData in slot 1; its current value, possibly null, is read now and
        // cast to List<ListItem>.
        updateLiveDataRegistration(1, viewModelItemsData)

        if (viewModelItemsData != null) {
          // read viewModel.itemsData.getValue()
          viewModelItemsDataGetValue = viewModelItemsData.value as List<ListItem>?
        }
      }
    }
    // scanButton follows emptyVisibility, removeButton buttonVisibility and confirmButton
    // progressVisibility, each only when its own field bit or a common bit is dirty.
    if ((dirtyFlags and 0x4dL) != 0L) {
      this.scanButton.setVisibility(viewModelEmptyVisibility)
    }
    if ((dirtyFlags and 0x44L) != 0L) {
      this.scanButton.setOnClickListener(viewModelOnContinueClickListener)
      this.removeButton.setOnClickListener(oismDeleteOisClickListener)
      this.confirmButton.setOnClickListener(viewModelOnIgnoreErrorContinuationPaymentClickListener)
    }
    if ((dirtyFlags and 0x55L) != 0L) {
      this.removeButton.setVisibility(ViewModelButtonVisibility)
    }
    if ((dirtyFlags and 0x65L) != 0L) {
      this.confirmButton.setVisibility(viewModelProgressVisibility)
    }
    if ((dirtyFlags and 0x46L) != 0L) {
      // Hands the item list to the shared adapter with fixed remaining arguments; a null value is
      // passed through as is.
      BindingAdapters.bindRecyclerItems(this.itemsList, viewModelItemsDataGetValue, null, null, true, false, null, null)
    }
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray?
    init {
        // Maps layout view ids to binding-array indices so mapBindings can locate those views by
        // id.
        var viewsWithIds = SparseIntArray().apply {
            put(R.id.header_layout, 5)
            put(R.id.oism_cz_layout, 6)
            put(R.id.text_title_oism, 7)
            put(R.id.text_title_cz, 8)
            put(R.id.text_title_local_cz, 9)
            put(R.id.text_title_simplified_display_of_test_results, 10)

            put(R.id.separator, 11)
            put(R.id.buttons_layout, 12)
        }

        sViewsWithIds = viewsWithIds
    }
  }

  public class RemoveClickListener : View.OnClickListener {
        var viewModel: EvdaVikViewModel? = null

        @Override
        override fun onClick(v: View) {
            val evdaVikViewModel = this.viewModel!!
            // Sums the sizes of all list values in invalidMarksByItem; example: two entries
            // holding 2 and 1 marks give num 3.
            val map = evdaVikViewModel.invalidMarksByItem
            val collection = ArrayList<Int>(map.size)
            for (next in map.entries) {
                collection.add((next.value as List<*>).size)
            }
            var num = 0
            for (next in collection) {
                val i: Int = next
                num += i
            }
            val size = evdaVikViewModel.receiptContainer.receipt.items.size
            val context = evdaVikViewModel.context
            val userContext = evdaVikViewModel.userContext
            // The checks run in order: if num equals the receipt's item count an info message is
            // posted; otherwise a missing RECEIPTS_ITEM_REMOVE permission posts an error;
            // otherwise the preference opens the mark info directly. Each returns without
            // navigating.
            if (num == size) {
                evdaVikViewModel.infoMessage.postValue(Event(context.getString(R.string.empty_receipt_error)))
                return
            } else if (!userContext.hasPermission(Permission.RECEIPTS_ITEM_REMOVE)) {
                evdaVikViewModel.errorMessage.postValue(Event(context.getString(R.string.permission_receipt_item_delete_error)))
                return
            } else if (userContext.getBooleanProperty(BoolPref.REMOVE_FAILED_PRODUCTS_WITHOUT_SCANNING)) {
                evdaVikViewModel.openMarkInfo(MarkInfoDataWrapper(map), v)
                return
            }
            val orderId = evdaVikViewModel.orderId
            // Navigates to the scan-to-delete screen with the marks and order id; with a null
            // orderId the tap does nothing.
            if (orderId != null) {
                val nav = v.findNavController()
                val wrapper = MarkInfoDataWrapper(map)
                nav.navigate(EvdaVikToMarkCodesScanDeleteDirections(wrapper, orderId))
            }
        }
    }


    /**
     * Bound to scanButton; launches continueButton() in viewModelScope so the call runs as a
     * coroutine tied to the model's lifetime.
     */
    public class ScanClickListener : View.OnClickListener {
        var viewModel: EvdaVikViewModel? = null

        @Override
        override fun onClick(v: View) {
            val evdaVikViewModel = this.viewModel!!
            evdaVikViewModel.viewModelScope.launch {
                evdaVikViewModel.continueButton()
            }
        }
    }


    /**
     * Bound to confirmButton; launches ignoreErrors() in viewModelScope.
     */
    public class ConfirmClickListener : View.OnClickListener {
        var viewModel: EvdaVikViewModel? = null

        @Override
        override fun onClick(v: View) {
            val evdaVikViewModel = this.viewModel!!
            evdaVikViewModel.viewModelScope.launch {
                evdaVikViewModel.ignoreErrors()
            }
        }
    }
}
