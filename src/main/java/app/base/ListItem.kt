package app.base

/**
 * A row of a bound list: the adapter inflates [layoutId] and sets the row's item variable to
 * this object.
 */
interface ListItem {
    /**
     * Rows name their layout either here or as [layoutRes]; each defaults to the other, so a row
     * overrides one of the two.
     */
    val layoutId: Int
        get() = layoutRes

    /**
     * Rows of one view type share one layout, so by default each layout is its own type.
     */
    val viewType: Int
        get() = layoutId

    val layoutRes: Int
        get() = layoutId

    /**
     * Columns the row spans in a grid; 0 leaves the span to the layout manager.
     */
    val spanSize: Int
        get() = 0
}
