/*
 * Wraps one sale item as a list row drawn with the item_seles_good layout.
 */
package app.reports.sales

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

data class SalesItemModel(
    val item: SaleItemData
): ListItem {

    override val layoutId: Int
        get() = R.layout.item_seles_good

    /**
     * Every row uses view type 0.
     */
    override val viewType: Int
        get() = 0
}
