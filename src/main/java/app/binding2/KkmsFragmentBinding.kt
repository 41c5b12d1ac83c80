/*
 * Binds a KkmsViewModel to a screen with a list, an empty-state text and an add button. dirtyFlags
 * marks what to refresh: 0x1 when the visibleItems LiveData changes, 0x2 when a new view model is
 * set, 0x4 on full invalidation. executeBindings takes and clears these bits and observes
 * visibleItems. It shows the empty text only for an empty list and the add button only when the
 * user context has KKM_EDIT permission, then binds the list with a reused click listener that
 * navigates to an edit screen for the clicked item.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.tallaro.KkmItemModel
import app.tallaro.KkmsToAddKkmDirections
import app.tallaro.KkmsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.getbase.floatingactionbutton.FloatingActionButton

class KkmsFragmentBinding : FragmentKkmsBinding {
    @JvmField
    var itemClickListener: ContractorItemClickListener? = null
    @JvmField
    var dirtyFlags = -1L
    @JvmField
    val emptyView: TextView

    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, view,
        bindings[2] as FloatingActionButton?,
        bindings[1] as RecyclerView?
    ) {
        this.addButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // emptyView is held here rather than in the base class; the non-null cast needs slot 3 to
        // be present.
        this.emptyView = bindings[3] as TextView
        this.emptyView.setTag(null)
        this.list.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is in both view masks, 0x6 and 0x7, so a full invalidation refreshes the button,
            // the empty view and the list.
            dirtyFlags = 4L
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
        when (variableId) {
            617 -> {
                setItem(variable as KkmsViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setItem(viewModel: KkmsViewModel?) {
        this.item = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int
    ): Boolean {
        // Only slot 0, the visibleItems LiveData registered in executeBindings, is observed; a
        // whole-value change there sets 0x1.
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var contractorItemViewModelstringnull = 0L
        synchronized(this) {
            contractorItemViewModelstringnull = dirtyFlags
            dirtyFlags = 0L
        }
        val contractorItemViewModel = item
        var context: UserContext? = null
        val changedItems = contractorItemViewModelstringnull and 0x7L
        var viewModelVisibleItemsInt8Int00 = View.VISIBLE
        var viewModelVisibleItemsInt8Int10 = View.VISIBLE
        var clickListener: ContractorItemClickListener? = null
        var items: List<ListItem>? = null
        if (changedItems != 0L) {
            var viewModelVisibleItems: LiveData<*>? = null
            // With no view model, visibleItems and the click listener both stay null.
            if (contractorItemViewModel != null) {
                viewModelVisibleItems = contractorItemViewModel.visibleItems
                clickListener = itemClickListener
                if (clickListener == null) {
                    clickListener = ContractorItemClickListener()
                    itemClickListener = clickListener
                }
                clickListener.contractor = contractorItemViewModel
            }
            // Passing null stops observing the earlier LiveData once the view model is gone.
            updateLiveDataRegistration(0, viewModelVisibleItems)
            items = viewModelVisibleItems?.value as List<ListItem>?
            val viewModelVisibleItemsBoolean0 = items?.isEmpty() ?: false
            if (changedItems != 0L) {
                contractorItemViewModelstringnull =
                    contractorItemViewModelstringnull or if (viewModelVisibleItemsBoolean0) 0x10L else 0x8L
            }
            // A null list counts as non-empty: an empty list shows the empty view, while a null or
            // non-empty list hides it.
            viewModelVisibleItemsInt8Int00 = if (viewModelVisibleItemsBoolean0) View.VISIBLE else View.GONE
            // Permission is re-read only when the view model changed or on full invalidation, not
            // when the list alone changed.
            val changedPermission = contractorItemViewModelstringnull and 0x6L
            if (changedPermission != 0L) {
                if (contractorItemViewModel != null) {
                    context = contractorItemViewModel.userContext
                }
                // No view model or no user context means no permission, so the add button is GONE.
                val hasPermission = context?.hasPermission(Permission.KKM_EDIT) ?: false
                if (changedPermission != 0L) {
                    contractorItemViewModelstringnull =
                        contractorItemViewModelstringnull or if (hasPermission) 0x40L else 0x20L
                }
                viewModelVisibleItemsInt8Int10 = if (hasPermission) View.VISIBLE else View.GONE
            }
        }
        if (contractorItemViewModelstringnull and 0x6L != 0L) {
            addButton.setVisibility(viewModelVisibleItemsInt8Int10)
        }
        if (contractorItemViewModelstringnull and 0x7L != 0L) {
            emptyView.setVisibility(viewModelVisibleItemsInt8Int00)
            BindingAdapters.bindRecyclerItems(
                list, items, clickListener,
                null, false, false, null, null
            )
        }
    }

    // Listener Stub Implementation
    class ContractorItemClickListener : ItemClickCallback {
        @JvmField
        var contractor: KkmsViewModel? = null

        override fun onItemClick(
            arg0: View,
            arg1: ListItem?
        ) {
            // Throws IllegalStateException when no view model has been set.
            checkNotNull(contractor)
            // Each clicked entry must be a KkmItemModel; its setting id becomes the navigation
            // argument.
            val kkmItem = arg1 as KkmItemModel
            // findNavController throws if the clicked view is not inside a navigation host.
            val controller = arg0.findNavController()
            val id = kkmItem.setting.id
            controller.navigate(KkmsToAddKkmDirections(id))
        }
    }
}
