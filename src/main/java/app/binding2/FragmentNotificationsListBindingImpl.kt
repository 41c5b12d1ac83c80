/*
 * Connects a notifications list model to a recycler view and a count label through dirty bits.
 * setListState, also reached through setVariable, sets bit 0x2 and requests a rebind. The model's
 * exposed items LiveData is observed in slot 0, so each emission comes back through onFieldChange
 * and onItemsChange as bit 0x1. executeBindings takes and clears the bits, reads the current list
 * and passes it, with a reused click handler, to the recycler helper, then sets the label's
 * visibility. A click marks the notification read in the model's scope and navigates with it.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.notification.NotificationsItemModel
import app.notifications.MarkNotificationReadTask
import app.notifications.ActionNotificationsListFragmentToNotificationWebViewFragment
import app.notifications.NotificationsListViewModel
import kotlinx.coroutines.launch

/**
 * Binding for the notifications list; the count view is shown only while the list is empty.
 */
class FragmentNotificationsListBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentNotificationsListBinding(view,
    bindings[1] as TextView,
    bindings[2] as RecyclerView,
    component) {
    /**
     * Created on the first pass with a non-null model and reused afterwards; each pass only points
     * it at the current model.
     */
    var clickHandler: NotificationClickHandler? = null

    /**
     * Starts at -1 so that every bit is set; the init block then narrows it to 0x4 through
     * invalidateAll.
     */
    var dirtyFlags: Long = -1L

    /**
     * Three views are mapped: index 0 is the root layout, 1 the count view and 2 the recycler
     * view, matching the casts in the primary constructor.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        countView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and cleared in one locked block, so a change that arrives during the
        // pass sets new bits for another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        // Every change, including a change to the items alone, rebinds both the adapter and the
        // count visibility under the same 0x7 mask.
        val viewModel = this.listState
        var listStateIsNullOrEmptyViewGONEViewEmptyListAdapterItems: Int = 0
        var viewModelItemsOnTheList: LiveData<List<ListItem>>? = null
        var viewModelItemsOnTheListAndroidxRecyclerviewWidgetRecyclerViewListAnyExtraBinding: List<ListItem>? = null
        var viewModelOnNotificationClickAndroidViewViewOnClickListener: NotificationClickHandler? = null

        // bit 0: items, bit 1: listState, bit 2: full rebind
        if ((dirtyFlags and 0x7L) != 0L) {
            if (viewModel != null) {
                viewModelItemsOnTheList = viewModel.itemsExposed
                var handler = clickHandler
                if (handler == null) {
                    handler = NotificationClickHandler()
                    clickHandler = handler
                }
                handler.viewModel = viewModel
                viewModelOnNotificationClickAndroidViewViewOnClickListener = handler
            }
            // Slot 0 follows the current items LiveData; passing null when there is no model drops
            // the earlier subscription.
            updateLiveDataRegistration(0, viewModelItemsOnTheList)
            // The value is read directly; before the LiveData has emitted, it is null and null is
            // passed on.
            viewModelItemsOnTheListAndroidxRecyclerviewWidgetRecyclerViewListAnyExtraBinding = viewModelItemsOnTheList?.value
            // A null list counts as not empty, so the count view stays hidden.
            val empty = viewModelItemsOnTheListAndroidxRecyclerviewWidgetRecyclerViewListAnyExtraBinding?.isEmpty() ?: false
            if ((dirtyFlags and 0x7L) != 0L) {
                // Bits 3 and 4 record which branch was taken; nothing later reads them.
                dirtyFlags = dirtyFlags or if (empty) 0x10L else 0x8L
            }
            // the text view is shown only while the list is empty
            listStateIsNullOrEmptyViewGONEViewEmptyListAdapterItems = if (!empty) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            BindingAdapters.bindRecyclerItems(
                this.recyclerView,
                viewModelItemsOnTheListAndroidxRecyclerviewWidgetRecyclerViewListAnyExtraBinding,
                viewModelOnNotificationClickAndroidViewViewOnClickListener, null, false, false,
                null, null
            )
            // Example: an emitted list of three items gives empty false, so the count view is
            // GONE; an emitted empty list makes it VISIBLE.
            this.countView.visibility = listStateIsNullOrEmptyViewGONEViewEmptyListAdapterItems
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them; bit 0x4 alone passes every 0x7
            // check, so the next pass rebinds everything.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 617 is the only id accepted; any other id returns false and changes nothing.
        if (617 == variableId) {
            setListState(variable as NotificationsListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setListState(listState: NotificationsListViewModel?) {
        this.listState = listState
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the model's items LiveData again and register it
            // again.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        variable: Any?,
        fieldId: Int
    ): Boolean {
        // Only local field 0, the items LiveData, is observed; any other id returns false, so no
        // rebind is scheduled.
        when (localFieldId) {
            0 -> {
                return onItemsChange(variable as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onItemsChange(
        variable: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // LiveData changes arrive with field id 0; bit 0x1 makes the next pass read the new list
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    class NotificationClickHandler : ItemClickCallback {
        /**
         * Set in executeBindings right after the handler is created, before it is passed to the
         * recycler helper.
         */
        lateinit var viewModel: NotificationsListViewModel

        /**
         * Marking the notification as read runs in the view model scope while navigation happens
         * at once, so the detail screen opens before the task has finished.
         */
        override fun onItemClick(view: View, item: ListItem) {
            // The cast is unconditional, so a clicked item that is not a NotificationsItemModel
            // throws ClassCastException.
            val model: NotificationsItemModel = item as NotificationsItemModel

            val context = viewModel.viewModelScope
            val notification: Notification = model.notification
            context.launch { MarkNotificationReadTask(notification, viewModel).execute() }
            // The directions carry the clicked notification as their argument.
            val directions = ActionNotificationsListFragmentToNotificationWebViewFragment(notification)
            view.findNavController().navigate(directions)
        }
    }
}
