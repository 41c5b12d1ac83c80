/*
 * Binds the terminals list screen to a TerminalsViewModel. Its items LiveData fills the
 * RecyclerView, an empty list shows emptyText, and the add button appears only with the
 * CARD_TERMINALS_EDIT permission. setViewModel and LiveData updates OR bits into mDirtyFlags under
 * the lock, and executeBindings consumes them to refresh only the affected views. A list item
 * click goes through a cached OpenItemClickListener. It navigates to the add-terminal destination
 * with that terminal's setting id.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.getbase.floatingactionbutton.FloatingActionButton
import app.terminals.TerminalsViewModel
import app.terminals.TerminalsToAddTerminalDirections
import app.terminals.TerminalItemModel
import app.base.ListItem
import app.base.ItemClickCallback as ItemClickListenerInterface
import app.format.BindingAdapters

class FragmentTerminalsBinding private constructor(bindingComponent: DataBindingComponent?, view: View, arrayOfViews: Array<Any?>)
    : TerminalsBinding(bindingComponent, view, arrayOfViews[2] as FloatingActionButton, arrayOfViews[1] as RecyclerView) {
  /**
   * mapBindings finds 4 views. Index 0 is the root layout, 1 the list, 2 the add button and 3
   * emptyText.
   */
  constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

  var mViewModelOpenItemClickListener: OpenItemClickListener? = null
  /**
   * Bits: 0x1 is a new items value, 0x2 the viewModel and 0x4 invalidateAll. The value -1 lasts
   * only until init calls invalidateAll.
   */
  var mDirtyFlags: Long = -1
  val emptyText: TextView

  init {
    this.addButton.setTag(null)
    (arrayOfViews[0] as ConstraintLayout).setTag(null)
    // emptyText is held here, because the superclass receives only the add button and the list.
    this.emptyText = arrayOfViews[3] as TextView
    this.emptyText.setTag(null)
    this.itemsList.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (617 == variableId) {
      setViewModel(variable as TerminalsViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun setViewModel(viewModel: TerminalsViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelItems(`object` as LiveData<*>?, fieldId);
      }
    }
    return false
  }

  /**
   * Slot 0 is the items LiveData. Each new value arrives as field 0 and sets 0x1; other ids
   * trigger no rebind.
   */
  private fun onChangeViewModelItems(ViewModelItems: LiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1
        }
        return true
      }
    }
    return false
  }

  override fun executeBindings() {
    // dirty flag
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // local fields
    var viewModelClickListener: OpenItemClickListener? = null
    var viewModelUserContext: UserContext? = null
    var viewModelItemsEmptyViewViewGONEViewModelEmptyTextViewViewVISIBLE = 0
    var viewModelUserContextHasPermissionPermissionCARD_TERMINALS_EDITAddButtonAndroidViewViewVISIBLEAddButtonAndroidViewViewGONE = 0
    var viewModelItems: List<ListItem>? = null

    val viewModel = viewModel

    // The list and the empty text refresh on any bit. The permission check runs only for 0x2 or
    // 0x4, because a new items value cannot change it.
    if ((dirtyFlags and 0x7L) != 0L) {
      var viewModelItemsLiveData: LiveData<List<ListItem>>? = null
      if (viewModel != null) {
        // read viewModel.items
        viewModelItemsLiveData = viewModel.items
        // viewModel::openItem
        var clickListener = mViewModelOpenItemClickListener
        if (clickListener == null) {
          clickListener = OpenItemClickListener()
          mViewModelOpenItemClickListener = clickListener
        }
        clickListener.value = viewModel
        viewModelClickListener = clickListener
      }
      // Registers the items LiveData in slot 0 against the binding's lifecycle owner, so value
      // changes reach onFieldChange.
      updateLiveDataRegistration(0, viewModelItemsLiveData)
      // read viewModel.items.getValue()
      viewModelItems = viewModelItemsLiveData?.value
      // read viewModel.items.getValue().isEmpty()
      val viewModelItemsEmpty = viewModelItems?.isEmpty() ?: false
      dirtyFlags = dirtyFlags or (if (viewModelItemsEmpty) 0x40L else 0x20L)
      viewModelItemsEmptyViewViewGONEViewModelEmptyTextViewViewVISIBLE = if (viewModelItemsEmpty) View.VISIBLE else View.GONE
      if ((dirtyFlags and 0x6L) != 0L) {
        if (viewModel != null) {
          // read viewModel.userContext
          viewModelUserContext = viewModel.userContext
        }
        // read viewModel.userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)
        val viewModelUserContextHasPermissionPermissionCARD_TERMINALS_EDIT = viewModelUserContext?.hasPermission(
            Permission.CARD_TERMINALS_EDIT) ?: false
        // With no model or no user context the check is false, which hides the add button.
        dirtyFlags = dirtyFlags or (if (viewModelUserContextHasPermissionPermissionCARD_TERMINALS_EDIT) 0x10L else 0x8L)
        viewModelUserContextHasPermissionPermissionCARD_TERMINALS_EDITAddButtonAndroidViewViewVISIBLEAddButtonAndroidViewViewGONE =
            if (!viewModelUserContextHasPermissionPermissionCARD_TERMINALS_EDIT) View.GONE else View.VISIBLE
      }
    }
    // batch finished
    if ((dirtyFlags and 0x6L) != 0L) {
      this.addButton.setVisibility(viewModelUserContextHasPermissionPermissionCARD_TERMINALS_EDITAddButtonAndroidViewViewVISIBLEAddButtonAndroidViewViewGONE)
    }
    if ((dirtyFlags and 0x7L) != 0L) {
      this.emptyText.setVisibility(viewModelItemsEmptyViewViewGONEViewModelEmptyTextViewViewVISIBLE)
      // The click listener passed to the adapter is null when no model is set.
      BindingAdapters.bindRecyclerItems(this.itemsList, viewModelItems, viewModelClickListener, null, false, false, null, null)
    }
  }

  /**
   * Finds the NavController from the clicked view and navigates with the terminal's setting id.
   * Each item must be a TerminalItemModel, or the cast throws, and value must be set, or the !!
   * throws.
   */
  class OpenItemClickListener : ItemClickListenerInterface {
    var value: TerminalsViewModel? = null

    override fun onItemClick(view: View, item: ListItem) {
      value!!
      val terminalItem = item as TerminalItemModel
      val controller: NavController = view.findNavController()
      val id = terminalItem.setting.id
      controller.navigate(TerminalsToAddTerminalDirections(id))
    }
  }
}
