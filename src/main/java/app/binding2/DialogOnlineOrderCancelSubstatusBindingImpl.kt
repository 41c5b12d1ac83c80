/*
 * Applies a CancelOrderSubStatusViewModel to the sub-status dialog. Its item list fills the
 * RecyclerView, its cancelObservable decides whether the action button shows, and clicks on the
 * title and the button go back to the model. setModel, invalidateAll and the field-change handlers
 * only OR bits into dirtyFlags. executeBindings snapshots and clears those bits and refreshes just
 * the views whose masks match. cancelObservable is observed at local id 0 and itemsLiveData at id
 * 1, re-registered on each pass that reads them.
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
import app.dialog.cancelsubstatus.CancelOrderSubStatusViewModel
import app.dialog.cancelsubstatus.CancelSubStatusState
import app.dialog.cancelsubstatus.cancelOrder
import app.base.Event
import app.base.ListItem
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

class DialogOnlineOrderCancelSubstatusBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<out Any?>
    ) : DialogOnlineOrderCancelSubstatusBinding(
        bindingComponent,
        view,
        bindings[2] as TextView,
        bindings[1] as RecyclerView,
        bindings[3] as Button
    ) {

    // data
    var dirtyFlags = -0x1L
    /**
     * Created on the first pass with a non-null model and reused; later passes only replace their
     * value.
     */
    var actionListener: ActionClickListener? = null
    var dismissListener: DismissClickListener? = null

    constructor(
        view: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent,
            view,
            6,
            null,
            sViewsWithIds
        )
    )

    /**
     * Clears the tags that mapBindings used, links the root to this binding, and schedules the
     * first full pass.
     */
    init {
        this.titleView.tag = null
        this.itemsView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.actionButton.tag = null

        setRootTag(view)
        invalidateAll()
    }

    /**
     * Bit 0x4 is in every mask that reads the model (0x24, 0x3d, 0x26), so a new model rewires the
     * listeners, the button visibility and the list.
     */
    override fun setModel(m: CancelOrderSubStatusViewModel?) {
        this.model = m
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Sets only 0x20, which the masks 0x24, 0x3d and 0x26 all contain, so the next pass refreshes
     * every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Local id 0 is the cancel state, id 1 the items LiveData; a true return makes the base class
     * schedule a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return markDirtyForField(fieldId)
            1 -> return onChangeItemsItems(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Maps a property id of the loading state to a dirty bit: 0 (any property) to 0x1, 398 and
     * BR.loading to 0x8, BR.comment to 0x10. Any other id returns false, so no rebind is requested.
     */
    fun markDirtyForField(field: Int): Boolean {
        when (field) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            398, BR.loading -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            BR.comment -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only fieldId 0, a new LiveData value, sets 0x2, which the 0x26 mask includes, so the list is
     * rebound.
     */
    private fun onChangeItemsItems(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 617 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            setModel(variable as CancelOrderSubStatusViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared under the lock so a change flagged during this pass
        // triggers another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var javaLangString: String? = null
        var javaUtilListPublic: List<ListItem>? = null
        val mJavaLangObjectNull: CancelOrderSubStatusViewModel? = model
        var itemsLoading: CancelSubStatusState? = null
        var actionButtonVisible = false
        var actionViewModelListener: ActionClickListener? = null
        var onCloseListener: DismissClickListener? = null

        // 0x24 = 0x20|0x4: listeners are rewired only on full invalidation or a new model.
        if (dirtyFlags and (0x24L) != 0L) {
            if (mJavaLangObjectNull != null) {
                actionViewModelListener = this.actionListener
                if (actionViewModelListener == null) {
                    actionViewModelListener = ActionClickListener()
                    this.actionListener = actionViewModelListener
                }
                actionViewModelListener!!.value = mJavaLangObjectNull

                onCloseListener = this.dismissListener
                if (onCloseListener == null) {
                    onCloseListener = DismissClickListener()
                    this.dismissListener = onCloseListener
                }
                onCloseListener!!.value = mJavaLangObjectNull
            }
        }

        // 0x3d = 0x20|0x10|0x8|0x4|0x1. Registration at id 0 follows the current cancelObservable,
        // or clears when the model is null.
        if (dirtyFlags and (0x3dL) != 0L) {
            if (mJavaLangObjectNull != null) {
                itemsLoading = mJavaLangObjectNull.cancelObservable
            }
            updateRegistration(0, itemsLoading)

            if (itemsLoading != null) {
                actionButtonVisible = itemsLoading!!.loading
            }

            // Bit 0x40 records that the state is not loading, and it gates the comment read below.
            if (dirtyFlags and (0x3dL) != 0L) {
                if (actionButtonVisible) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
        }

        val itemsItems: LiveData<*>?
        if (dirtyFlags and (0x26L) != 0L) {
            itemsItems = mJavaLangObjectNull?.itemsLiveData
            updateLiveDataRegistration(1, itemsItems)
            if (itemsItems != null) {
                javaUtilListPublic = itemsItems.value as List<ListItem>?
            }
        }

        val empty: Boolean
        // Example: not loading with comment "" gives empty = true and the button GONE; a null
        // comment leaves empty false, so the button stays VISIBLE.
        if (dirtyFlags and (0x40L) != 0L) {
            if (itemsLoading != null) {
                javaLangString = itemsLoading!!.comment
            }
            if (javaLangString != null) {
                empty = javaLangString!!.isEmpty()
            } else {
                empty = false
            }
        } else {
            empty = false
        }

        var processItemsShowPb = 0
        if (dirtyFlags and (0x3dL) != 0L) {
            // the button is hidden while loading or when the comment is empty
            val hideActionButton = if (actionButtonVisible) true else empty
            if (dirtyFlags and (0x3dL) != 0L) {
                if (hideActionButton) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            processItemsShowPb = if (hideActionButton) View.GONE else View.VISIBLE
        }
        // With a null model both listeners are null here, which removes the click handlers.
        if (dirtyFlags and (0x24L) != 0L) {
            titleView.setOnClickListener(onCloseListener)
            actionButton.setOnClickListener(actionViewModelListener)
        }
        if (dirtyFlags and (0x26L) != 0L) {
            BindingAdapters.bindRecyclerItems(this.itemsView, javaUtilListPublic, null, null, false, false, null, null)
        }
        if (dirtyFlags and (0x3dL) != 0L) {
            this.actionButton.visibility = processItemsShowPb
        }
    }

    /**
     * Sets loading and fires property 398 first, so markDirtyForField sets 0x8 and the next pass
     * hides the button. It then calls cancelOrder directly on the click thread.
     */
    class ActionClickListener : View.OnClickListener {
        var value: CancelOrderSubStatusViewModel? = null
        override fun onClick(view: View) {
            value!!.cancelObservable.apply {
                loading = true
                notifyPropertyChanged(398)
            }

            value!!.let {
                it.cancelOrder()
            }
        }
    }

    /**
     * On click, posts Event(false) to closeEventLiveData; postValue delivers it to observers on
     * the main thread.
     */
    class DismissClickListener : View.OnClickListener {
        var value: CancelOrderSubStatusViewModel? = null
        override fun onClick(view: View) {
            value!!.let {
                it.closeEventLiveData.postValue(Event(false))
            }
        }
    }


    /**
     * titleTextView and recycler_layout fill slots 4 and 5 of the six-slot array that mapBindings
     * returns.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.titleTextView, 4)
            sViewsWithIds.put(R.id.recycler_layout, 5)
        }
    }
}
