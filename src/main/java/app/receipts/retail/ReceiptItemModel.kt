/*
 * List entry holding the data for one receipt line: the item, its applied loyalty, modifier rows,
 * features and an optional add-recipe callback, bound to the item_receipt_item layout. As a data
 * class its equality compares every field, including the context and the callback lambda.
 */
package app.receipts.retail

import android.content.Context
import app.base.ListItem
import app.nav.receipt.ReceiptModifierItemModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.db.entity.FeatureEntity

data class ReceiptItemModel(
    val context: Context,
    val userContext: UserContext,
    val item: ReceiptItem,
    val loyalty: AppliedLoyalty?,
    val modifiers: List<ReceiptModifierItemModel>?,
    val cashierMode: Boolean = true,
    val features: Set<FeatureEntity>,
    val onAddRecipeClicked: (() -> Unit)?,
) : ListItem {
    override val layoutId: Int = R.layout.item_receipt_item
    override val spanSize: Int = 0
}
