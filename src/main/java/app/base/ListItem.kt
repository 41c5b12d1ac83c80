package app.base

/**
 * A row of a bound list: the adapter inflates [layoutId] and sets the row's item variable to
 * this object.
 */
interface ListItem {
    val layoutId: Int

    /**
     * Rows of one view type share one layout, so by default each layout is its own type.
     */
    val viewType: Int
        get() = layoutId

    val layoutRes: Int
        get() = layoutId
}
