/*
 * Builds the list row for one box inside a pallet. On construction it sets its own
 * AccountingFormState: a title made from the item's additional code, and a count of the document
 * items whose relatedId equals this item's temporalId. Its two handlers forward back to the parent
 * SupplyItemModel.
 */
package app.accounting.form

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.db.entity.DocumentEntity

data class SupplyBoxesItemModel(val documentItem: DocumentItem,
                                val documentEntity: DocumentEntity,
                                val enterToItem: SupplyItemEnterHandler,
                                val moreOptions: SupplyItemMoreOptionsHandler)
    : ListItem {

    override val layoutId = R.layout.item_layout_supply_boxes_item

    val itemState = AccountingFormState()

    init {
        // Turns "PALLET-…" and "BOX-…" codes into a readable title
        itemState.title = with(documentItem.additional!!) {
            // additional must be non-null or the !! throws. For example, "BOX-7" gives "Коробка
            // 7", but "BOX7" has no "BOX-", so substringAfter returns the whole string.
            if (startsWith("PALLET")) "Паллет ${substringAfter("PALLET-")}"
            else if (startsWith("BOX")) "Коробка ${substringAfter("BOX-")}"
            else this
        }
        // Number of items attached to this one
        itemState.description = documentEntity.items!!.filter { it.relatedId == documentItem.temporalId }.size.toString()
    }
}
