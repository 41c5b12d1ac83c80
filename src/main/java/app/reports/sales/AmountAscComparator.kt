/*
 * Orders sales rows by item price, lowest first.
 */
package app.reports.sales

import app.base.ListItem

class AmountAscComparator : Comparator<ListItem> {

    /**
     * Both rows must be SalesItemModel, or the cast throws.
     */
    override fun compare(o1: ListItem, o2: ListItem) =
        compareValues(((o1 as SalesItemModel).item.price), (o2 as SalesItemModel).item.price)
}
