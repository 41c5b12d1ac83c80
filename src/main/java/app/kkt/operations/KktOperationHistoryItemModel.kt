/*
 * Holds the display data and click callbacks for one operation history row, with flags for which
 * actions and whether the divider are shown, and draws it with its own layout resource.
 */
package app.kkt.operations

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

data class KktOperationHistoryItemModel(
        val name: String,
        val time: String,
        val info: String?,
        val error: String?,
        val moveToHistoryVisible: Boolean,
        val revertReceiptVisible: Boolean,
        val dividerVisible: Boolean,
        val onHistoryClick: () -> Unit,
        val onRevertReceipt: () -> Unit
) : ListItem {

    override val layoutRes = R.layout.item_layout_kkt_operation_history

    override val viewType = 0
}
