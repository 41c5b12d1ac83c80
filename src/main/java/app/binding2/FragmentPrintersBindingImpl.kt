/*
 * Binds the printers list screen to a view model. The view model's visiblePrinters LiveData fills
 * the RecyclerView, and a text view is shown only when that list is empty. setViewModel and
 * LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object's lock, re-registers the LiveData in slot 0 and pushes the
 * list and the visibility to the views. Clicking a list item navigates to the add-printer screen
 * with that printer's setting id.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.navigation.printers.ActionPrintersFragmentToAddPrinterFragment
import app.navigation.printers.PrinterItemModel
import app.navigation.printers.PrintersViewModel
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * bindings is the mapBindings array: slot 0 is the root layout, 1 the list, 2 the empty-state text
 * and 3 the add button, whose slot comes from sViewsWithIds.
 */
class FragmentPrintersBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentPrintersBinding(
    bindingComponent,
    root,
    bindings[3] as FloatingActionButton,
    bindings[1] as RecyclerView
) {
    @JvmField
    var itemClickHandler: NavigationItemClickHandler? = null

    /**
     * Bits: 0x1 means the visiblePrinters LiveData changed, 0x2 the view model was replaced and
     * 0x4 everything must be rebound. The field starts at -1, so hasPendingBindings is true until
     * the first pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val emptyView: TextView

    /**
     * mapBindings walks the view tree into a four-slot array, using sViewsWithIds for views that
     * are located by id.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds)
    )

    /**
     * The tags mapBindings used are cleared and the binding is linked to its root before
     * invalidateAll, which replaces the -1 with 0x4 and schedules the first executeBindings.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        emptyView = bindings[2] as TextView
        emptyView.setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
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

    /**
     * Slot 0 is the visiblePrinters LiveData registered in executeBindings; any other slot returns
     * false, so no rebind follows.
     */
    public override fun onFieldChange(landmarkId: Int, bindingComponent: Any?, fieldId: Int): Boolean {
        when (landmarkId) {
            0 -> return onChangeViewModelVisiblePrinters(fieldId)
        }
        return false
    }

    private fun onChangeViewModelVisiblePrinters(fieldId: Int): Boolean {
        // Field id 0 is the LiveData value change; returning true tells ViewDataBinding to request
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: PrintersViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Notifies property 617, the same id setVariable accepts, then requests a rebind so
        // executeBindings sees bit 0x2.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun executeBindings() {
        // Flags are copied and zeroed inside the lock, so a change that arrives during binding
        // sets fresh bits and produces another pass instead of being lost.
        var buffer = 0L
        synchronized(this) {
            buffer = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelVisiblePrintersListItems: List<ListItem>? = null
        var itemClickHandler: NavigationItemClickHandler? = null
        var emptyViewVisibility = 0
        val changedFlags = buffer and 0x7L
        if (changedFlags != 0L) {
            val visiblePrinters = viewModel?.visiblePrinters
            if (viewModel != null) {
                // One handler is kept across passes and only repointed at the current view model;
                // with no view model the list receives a null handler.
                itemClickHandler = this.itemClickHandler
                if (itemClickHandler == null) {
                    itemClickHandler = NavigationItemClickHandler()
                    this.itemClickHandler = itemClickHandler
                }
                itemClickHandler.viewModel = viewModel
            } else {
                itemClickHandler = null
            }
            // With no view model this passes null, which drops the old LiveData observer;
            // otherwise the new LiveData is observed in slot 0.
            updateLiveDataRegistration(0, visiblePrinters)
            if (visiblePrinters != null) {
                viewModelVisiblePrintersListItems = visiblePrinters.value as List<ListItem>?
            }
            // A null list counts as not empty, so the empty view is hidden. For example, no view
            // model or a LiveData with no value gives visibility 0x8 (View.GONE), while an empty
            // list keeps 0 (View.VISIBLE).
            val visiblePrintersIsEmptyVar = viewModelVisiblePrintersListItems?.isEmpty() ?: false
            if (changedFlags != 0L) {
                buffer = buffer or (if (visiblePrintersIsEmptyVar) 0x10L else 0x8L)
            }
            if (!visiblePrintersIsEmptyVar) {
                emptyViewVisibility = 0x8
            }
        } else {
            viewModelVisiblePrintersListItems = null
        }
        if ((buffer and 0x7L) != 0L) {
            // The visibility and the list are written together under the same mask, so the empty
            // view and the RecyclerView never disagree after a pass.
            emptyView.setVisibility(emptyViewVisibility)
            BindingAdapters.bindRecyclerItems(
                recyclerView,
                viewModelVisiblePrintersListItems,
                itemClickHandler,
                null,
                false,
                false,
                null,
                null
            )
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        // 617 is the only variable id handled; any other id returns false.
        if (617 == variableId) {
            setViewModel(value as PrintersViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    class NavigationItemClickHandler : ItemClickCallback {
        @JvmField
        var viewModel: PrintersViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {
            // The cast throws ClassCastException if the list holds any item other than a
            // PrinterItemModel; the navigation argument is the printer's setting id.
            val printerItem = item as PrinterItemModel
            // findNavController searches the clicked view and its parents for a NavController and
            // throws if none is set, so the list must sit under a navigation host.
            val controller = view.findNavController()
            val id = printerItem.setting.id
            controller.navigate(ActionPrintersFragmentToAddPrinterFragment(id))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Puts the view with id addButton in slot 3 of the mapBindings array, which the
            // constructor passes to the superclass as a FloatingActionButton.
            sViewsWithIds.put(R.id.addButton, 3)
        }
    }
}
