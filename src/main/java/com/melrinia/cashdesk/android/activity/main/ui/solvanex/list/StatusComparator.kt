/*
 * Wraps another comparator and breaks its ties by the route sheet status compareCode, putting
 * lower codes first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument

class StatusComparator<T>(private val comparator: Comparator<T>): Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val compared = comparator.compare(o1, o2)
        // Passes o1 before o2, which makes the order ascending. Both casts throw if a value is not
        // a DocumentContainer holding a RouteSheetDocument.
        return if (compared == 0) compareValues((o1 as DocumentContainer<*, *>).document.let { (it as RouteSheetDocument).status.compareCode },
                (o2 as DocumentContainer<*, *>).document.let { (it as RouteSheetDocument).status.compareCode})
        else compared
    }
}
