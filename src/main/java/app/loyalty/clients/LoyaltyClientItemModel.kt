/*
 * Wraps one Client as a list row bound to the loyalty client item layout, with a span size of 0.
 */
package app.loyalty.clients

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.Client

data class LoyaltyClientItemModel(val client: Client) : ListItem {
    override val layoutId: Int = R.layout.item_layout_loyalty_client
    override val spanSize: Int
        get() = 0
}
