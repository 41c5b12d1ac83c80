/*
 * Orders sales rows by item name in reverse alphabetical order.
 */
package app.reports.sales

import app.base.ListItem

class NameDescComparator : Comparator<ListItem> {

    /**
     * The arguments are swapped to invert the ascending name order.
     */
    override fun compare(o1: ListItem, o2: ListItem) =
        compareValues((o2 as SalesItemModel).item.name, (o1 as SalesItemModel).item.name)
}
