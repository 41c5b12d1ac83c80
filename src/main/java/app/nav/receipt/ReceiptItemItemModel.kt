/*
 * A list row for one receipt item, carrying its modifier items and a print flag, with view type 0.
 */
package app.nav.receipt

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

data class ReceiptItemItemModel(
    val item: ReceiptItem,
    val printFeature: Boolean,
    val modifiers: List<ReceiptItem>
) : ListItem {

    final override val layoutId: Int = R.layout.item_layout_receipt_item_item

    override val viewType: Int = 0
}
