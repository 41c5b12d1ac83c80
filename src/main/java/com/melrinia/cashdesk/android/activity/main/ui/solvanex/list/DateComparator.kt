/*
 * Orders route-sheet containers by a wrapped comparator and uses the document date only to break
 * its ties.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument

class DateComparator<T>(private val comparator: Comparator<T>): Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val compared = comparator.compare(o1, o2)
        // o2 is passed before o1, so ties sort newest first: dates 200 and 100 put the 200 sheet
        // ahead.
        return if (compared == 0) compareValues((o2 as DocumentContainer<*, *>).document.let { (it as RouteSheetDocument).documentDate },
                (o1 as DocumentContainer<*, *>).document.let { (it as RouteSheetDocument).documentDate})
        else compared      }
}
