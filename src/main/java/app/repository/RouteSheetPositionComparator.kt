package app.repository

import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder

/**
 * Сравнитель позиций МЛ
 */
class RouteSheetPositionComparator: Comparator<RouteSheetOrder> {

    /**
     * Orders by lorreRenDocumentPosition ascending. compareValues treats null as smallest.
     */
    override fun compare(o1: RouteSheetOrder, o2: RouteSheetOrder): Int {
        return compareValues(o1.lorreRenDocumentPosition, o2.lorreRenDocumentPosition)
    }

}
