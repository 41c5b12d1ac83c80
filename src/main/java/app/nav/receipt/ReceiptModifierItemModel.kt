package app.nav.receipt

import androidx.databinding.ObservableBoolean
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

data class ReceiptModifierItemModel(
    val item: ReceiptItem
) : ListItem {

    final override val layoutId: Int = R.layout.item_layout_receipt_modifier

    override val viewType: Int = 0

    /**
     * selected starts false, belongs to each instance and is not part of equals.
     */
    val selected: ObservableBoolean = ObservableBoolean(false)

    /** Whether the row shows the agent's or shipper's line; the row binding sets it as it binds. */
    @JvmField
    val supplierInfoVisible: ObservableBoolean = ObservableBoolean(false)
}
