/*
 * Compares two route-sheet containers by their courier user ids and leaves the ordering of those
 * ids to the wrapped comparator.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument

class CourierComparator<T>(private val comparator: Comparator<Long?>): Comparator<T> {
    /**
     * Each argument must be a DocumentContainer holding a RouteSheetDocument, or the casts throw
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T) = comparator.compare((o1 as DocumentContainer<*, *>).document.let { (it as RouteSheetDocument).courierUserId },
            (o2 as DocumentContainer<*, *>).document.let { (it as RouteSheetDocument).courierUserId})
}
