/*
 * One list row for an applied card, holding its loyalty, optional score data and a delete
 * callback, with a fixed layout and view type 0.
 */
package app.loyalty2

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.ScoreCardLoyalty

data class LoyaltyItemViewModel(
        val card: String,
        val loyalty: LoyaltyV2,
        val scoreCardLoyalty: ScoreCardLoyalty?,
        val delete: (String) -> Unit,
) : ListItem {
    override val layoutId = R.layout.item_layout_loyalty_item
    override val viewType: Int get() = 0
}
