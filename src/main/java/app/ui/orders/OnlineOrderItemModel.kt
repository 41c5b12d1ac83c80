/*
 * Observable list row wrapping an optional online order container and an optional LiveData of
 * string events. Its layout is fixed at construction from viewType, so a data-class copy with a
 * new viewType recomputes it.
 */
package app.ui.orders

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.base.Event
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer

data class OnlineOrderItemModel(
    val orderContainer: OnlineOrderContainer? = null,
    val call: MutableLiveData<Event<String>>? = null,
    override val viewType: Int = 0
) : BaseObservable(), ListItem {

    // View type 10 is the loading progress row
    override val layoutId = if (viewType == 10) {
        R.layout.item_layout_progress_online_order
    } else {
        R.layout.item_layout_online_order
    }
}
