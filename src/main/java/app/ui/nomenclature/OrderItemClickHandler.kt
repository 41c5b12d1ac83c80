/*
 * Handles a click on an order line in the edit-order screen. It posts a deep copy of the item as
 * the original and the item itself as the edited value. It then schedules DeferredViewAction on
 * the sliding panel after 100 ms on the main looper and hides the keyboard.
 */
package app.ui.nomenclature

import android.os.Handler
import android.os.Looper
import android.view.View
import app.base.ItemClickCallback
import app.base.ListItem
import app.binding2.EditOnlineOrderFragmentBinding
import app.orders.edit.DeferredViewAction
import app.orders.edit.EditOrderItemViewModel
import app.util.hideKeyboardFromView

class OrderItemClickHandler(private val host: ClickHandlerHost) : ItemClickCallback {
    interface ClickHandlerHost

    override fun onItemClick(view: View, item: ListItem) {
        // The host must be the edit-order screen binding; any other host throws a
        // ClassCastException.
        val bd: EditOnlineOrderFragmentBinding = host as EditOnlineOrderFragmentBinding
        // Does nothing when the binding has no data bound.
        val data = bd.data ?: return
        val panel = bd.slidingPanel
        val ui = item as EditOrderItemViewModel
        val orderItem = ui.item
        // The copy keeps originalItem unaffected by edits to editedItem, which holds the live
        // item.
        val copy = orderItem.deepCopy()
        data.originalItem.postValue(copy)
        data.editedItem.postValue(orderItem)
        Handler(Looper.getMainLooper()).postDelayed(DeferredViewAction(panel, 0), 100)
        panel.hideKeyboardFromView()
    }
}
