/*
 * A list row for one receipt history entry, drawn with the history item layout and view type 0.
 */
package app.nav.receipt

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory

data class ReceiptHistoryItemModel(
    val item: ReceiptHistory
) : ListItem {

    final override val layoutId: Int = R.layout.item_layout_receipt_history_item

    override val viewType: Int = 0
}
