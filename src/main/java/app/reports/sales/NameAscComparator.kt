/*
 * Orders sales rows alphabetically by item name.
 */
package app.reports.sales

import app.base.ListItem

class NameAscComparator : Comparator<ListItem> {

    /**
     * Rows of any other ListItem type throw on the cast.
     */
    override fun compare(o1: ListItem, o2: ListItem) =
        compareValues(((o1 as SalesItemModel).item.name), (o2 as SalesItemModel).item.name)
}
