/*
 * A list row for one scanned code with view type 0, carrying a delete callback such as
 * DeleteCodeLambda.
 */
package app.eltetec

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

data class MarkCodeScanItemViewModel(
    val delete: (String) -> Unit,
    val code: String
) : ListItem {
    override val layoutId: Int = R.layout.item_layout_mark_code_scan_item
    override val viewType: Int
        get() = 0
}
