/*
 * Binds a list of codes and a remove button to an EvveVexViewModel. setViewModel marks bit 0x2.
 * The view model's items LiveData is observed as local field 0 and marks bit 0x1. executeBindings
 * clears the bits, rebinds the list, and, when the view model changed, shows or hides the button
 * and attaches a reusable RemoveAllClickListener. Pressing that button navigates to a dialog
 * through the view's NavController.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.EvveVexViewModel

class FragmentRemoveMarkCodesBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FragmentRemoveMarkCodesBinding(
        component,
        root,
        bindings[2] as Button,
        bindings[1] as RecyclerView
) {
    /**
     * Reused across binds and pointed at the current view model; it is created only once a
     * non-null view model is bound.
     */
    var listener: RemoveAllClickListener? = null

    // Bit 0: items changed, bit 1: view model set, bit 2: full rebind.
    var mDirtyFlags = -0x1L

    /**
     * mapBindings fills six slots: root at 0, list at 1, button at 2, and the three views listed
     * in sViewsWithIds at 3 to 5.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds)
    )

    init {
        removeButton.run { tag = null }
        codesList.run { tag = null }
        (bindings[0] as ConstraintLayout).run { tag = null }
        setRootTag(root)

        invalidateAll()
    }


    /**
     * Also handles setVariable id 617; requestRebind schedules executeBindings with bit 0x2 set.
     */
    override fun setViewModel(viewModel: EvveVexViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Reads and clears the flags in one locked step so that a change arriving during the bind
        // is kept for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var clickListener: RemoveAllClickListener? = null
        var visibility = View.VISIBLE
        // Any of the three bits rebinds the list. When only the items changed (0x1), the 0x6
        // branch is skipped and the button is left as it was.
        val items = if ((dirtyFlags and 7L) != 0L) {
            val itemsData = viewModel?.items
            updateLiveDataRegistration(0, itemsData)
            val value = itemsData?.value
            val flags = dirtyFlags and 6L
            // Runs when the view model changed or on a full rebind. A null view model gives a
            // visible button with no click listener.
            if (flags != 0L) {
                val isWeight: Boolean
                if (viewModel != null) {
                    isWeight = viewModel.isWeight
                    clickListener = listener
                    if (clickListener == null) {
                        clickListener = RemoveAllClickListener()
                        listener = clickListener
                    }
                    clickListener.viewModel = viewModel
                } else {
                    clickListener = null
                    isWeight = false
                }
                if (flags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isWeight) 16L else 8L)
                }
                // Weighed goods hide the button entirely (GONE). In every other case it stays
                // VISIBLE.
                if (isWeight) {
                    visibility = View.GONE
                }
            }
            value
        } else {
            null
        }
        if ((dirtyFlags and 6L) != 0L) {
            removeButton.visibility = visibility
            removeButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 7L) != 0L) {
            // items is null when there is no view model or the LiveData holds no value yet.
            BindingAdapters.bindRecyclerItems(codesList, items, null, null, false, false, null, null)
        }
    }

    /**
     * Returns true while any bit is set, including the initial -1 before invalidateAll runs.
     */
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
        return if (index != 0) false else onChangeViewModelItems(observable as LiveData<*>?, changeType)
    }

    /**
     * Only the items LiveData at index 0 reaches this method; a change of type 0 sets bit 0x1 and
     * returns true.
     */
    private fun onChangeViewModelItems(observable: LiveData<*>?, changeType: Int): Boolean {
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
            setViewModel(value as EvveVexViewModel?)
        }
        return z
    }

    class RemoveAllClickListener : View.OnClickListener {
        var viewModel: EvveVexViewModel? = null
            set(viewModel) {
                field = viewModel
            }

        /**
         * The non-null assertion throws NullPointerException when no view model is attached.
         * findNavController throws IllegalStateException if the view is not inside a NavHost.
         */
        override fun onClick(view: View) {
            viewModel!!
            val navController = view.findNavController()
            navController.navigate(ActionOnlyNavDirections(R.id.action_evveVexFragment_to_removeAllElteTecDialog))
        }
    }


    companion object {
        /**
         * Sends three views with ids into binding slots 3 to 5 so mapBindings can find them. This
         * class keeps no fields for them.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.textViewNumber, 3)
            put(R.id.textViewElteTec, 4)
            put(R.id.line1, 5)
        }
    }
}
