/*
 * Orders sales rows by item price, highest first.
 */
package app.reports.sales

import app.base.ListItem

class AmountDescComparator : Comparator<ListItem> {

    /**
     * Passing o2 before o1 reverses the ascending order.
     */
    override fun compare(o1: ListItem, o2: ListItem) =
        compareValues(((o2 as SalesItemModel).item.price), (o1 as SalesItemModel).item.price)
}
