/*
 * One row of the route sheet list: the document container, its evneVexName, box status and user
 * id; every row reports view type 0 and the item_layout_route_sheet layout.
 */
package app.solvanex

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder

data class RouteSheetItemModel(
    val container: DocumentContainer<RouteSheetDocument, RouteSheetOrder>,
    val evneVexName: String?,
    val status: BoxStatus,
    val userId: Long
) : ListItem {
    override val viewType: Int get() = 0

    override val layoutId: Int
        get() = R.layout.item_layout_route_sheet
}
