/*
 * Wraps a stored receipt container as a list row with a fixed layout, a latest-of-its-day flag and
 * a title built from a number.
 */
package app.receipts

import androidx.annotation.LayoutRes
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

data class ReceiptItemModel(
    val container: ReceiptContainerEntity,

    /**
     * Flag shows that the receipt is the latest one of its day
     */
    val isFirstDate: Boolean
) : ListItem {

    @get:LayoutRes
    override val layoutRes: Int = R.layout.item_layout_receipt_item

    val spanCount: Int
        get() = 0

    fun getTitle(): String {
        val fiscalNumber = container.obvimexInfo?.fiscalInfo?.fd

        // Any null along obvimexInfo, fiscalInfo or fd makes the title fall back to the container
        // id.
        return if (fiscalNumber != null)
            "№ $fiscalNumber"
        else "№ ${container.id}"
    }

}
