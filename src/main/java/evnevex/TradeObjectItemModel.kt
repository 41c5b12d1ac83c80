/*
 * List row for one trade object entity, drawn with the trade-object item layout as view type 1.
 */
package evnevex

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity

data class TradeObjectItemModel(val evneVex: EvneVexEntity) : ListItem {
    override val layoutRes get() = R.layout.item_layout_trade_object

    override val viewType get() = 1
}
