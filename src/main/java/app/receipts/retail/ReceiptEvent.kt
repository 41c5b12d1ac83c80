package app.receipts.retail

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/**
 * A change to one receipt, posted to the screens that show it; index is the pager position of a
 * selected receipt when the sender knows it.
 */
data class ReceiptEvent(
    val receipt: ReceiptContainerEntity,
    val actionType: ReceiptEventActionType,
    val index: Int? = null
) {
    val container: ReceiptContainerEntity
        get() = receipt

    /**
     * The pager position to move to.
     */
    data class ReceiptIndex(val index: Int)
}
