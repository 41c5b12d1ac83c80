/*
 * One row of the workplace trade-object list, carrying a name, check and enabled states, and a
 * callback taking a Boolean; every instance reports view type 0 and one layout.
 */
package workplace

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

data class WorkplaceTradeObjectItemModel(val name: String,
                                         val check: Boolean,
                                         val enabled: Boolean,
                                         val tap: (Boolean) -> Unit
) : ListItem {
    override val viewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_layout_workplace_trade_object
}
