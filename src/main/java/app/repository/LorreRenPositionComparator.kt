package app.repository

import com.melrinia.cashdesk.android.core.documents.route_sheets.LorreRenOrder

/**
 * Сравнитель позиций МЛ
 */
class LorreRenPositionComparator: Comparator<LorreRenOrder> {

    /**
     * Orders by lorreRenDocumentPosition ascending. compareValues treats null as smallest.
     */
    override fun compare(o1: LorreRenOrder, o2: LorreRenOrder): Int {
        return compareValues(o1.lorreRenDocumentPosition, o2.lorreRenDocumentPosition)
    }

}
