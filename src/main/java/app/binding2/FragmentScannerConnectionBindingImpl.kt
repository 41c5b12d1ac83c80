/*
 * Binds the scanner-connection layout so its RecyclerView lists the view model's connections
 * LiveData, and a click on an item navigates to that item's connection direction. The secondary
 * constructor maps two view slots, and init takes out the RecyclerView, clears the tags and calls
 * invalidateAll. setVariable with id 617 stores the model and sets bit 0x2, a change of the
 * registered connections LiveData sets 0x1, and invalidateAll sets 0x4. executeBindings snapshots
 * the flags and reuses or creates one ItemClickListener pointed at the current model. It then
 * re-registers the LiveData in slot 0 and passes the LiveData's value and the listener to
 * BindingAdapters.bindRecyclerItems.
 */
package app.binding2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.ListItem as ItemClickItem
import app.base.ItemClickCallback as ItemClickListenerInterface
import app.format.BindingAdapters
import app.scanner.ui.ScannerConnectionViewModel
import app.scanner.ui.ScannerItemHolder

class FragmentScannerConnectionBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FragmentScannerConnectionBinding(
        component,
        root,
        1
) {
    /**
     * Created on the first pass that has a model and kept afterwards, so every later rebind passes
     * the same listener instance.
     */
    var listener: ItemClickListener? = null

    // Bit 0: connections changed, bit 1: view model set, bit 2: full rebind.
    var mDirtyFlags = -0x1L

    @JvmField
    val recyclerView: RecyclerView

    constructor(root: View, component: DataBindingComponent?) : this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 2, null, null)
    )

    init {
        (bindings[0] as ConstraintLayout).run { tag = null }
        recyclerView = bindings[1] as RecyclerView
        recyclerView.run { tag = null }
        setRootTag(root)

        invalidateAll()
    }


    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        // Mask 7 joins connections (0x1), view model (0x2) and full rebind (0x4). For example, a
        // LiveData update alone gives 0x1 and still refreshes the list.
        val flags = dirtyFlags and 7L
        var clickListener: ItemClickListener? = null
        val items = if (flags != 0L) {
            // With no model, connections is null, so the slot-0 registration is cleared and the
            // list is bound with null items and a null listener.
            val connections = viewModel?.connections
            if (viewModel != null) {
                clickListener = listener
                if (clickListener == null) {
                    clickListener = ItemClickListener()
                    listener = clickListener
                }
                // The listener is repointed on every pass, so after the model is replaced the
                // listener holds the new one.
                clickListener.viewModel = viewModel
            }
            // This must run on every pass so that slot 0 follows the current model's LiveData
            // rather than a replaced one.
            updateLiveDataRegistration(0, connections)
            connections?.value
        } else {
            null
        }
        if (flags != 0L) {
            BindingAdapters.bindRecyclerItems(recyclerView, items, clickListener, null, false, false, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        super.requestRebind()
    }

    override fun onFieldChange(index: Int, observable: Any?, changeType: Int): Boolean {
        return if (index != 0) false else onChangeViewModelConnections(observable as LiveData<*>?, changeType)
    }

    private fun onChangeViewModelConnections(observable: LiveData<*>?, changeType: Int): Boolean {
        // 0 is the "all properties" change id
        if (changeType != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var z = false
        if (617 == variableId) {
            z = true
            viewModel = value as ScannerConnectionViewModel?

            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        }
        return z
    }

    class ItemClickListener : ItemClickListenerInterface {

        var viewModel: ScannerConnectionViewModel? = null

        override fun onItemClick(view: View, item: ItemClickItem) {
            // Precondition: a model must have been bound before the click arrives; otherwise the
            // !! throws a NullPointerException.
            viewModel!!
            val navController = view.findNavController()
            // The clicked item must be a ScannerItemHolder. Its connection's direction is the
            // navigation target, resolved through the NavController found from the clicked view.
            navController.navigate((item as ScannerItemHolder).scannerConnection.direction)
        }
    }
}
