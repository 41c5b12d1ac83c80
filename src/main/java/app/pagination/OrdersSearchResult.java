/*
 * Holds one page of order list items together with whether more results remain; the list may be
 * null and is stored as given.
 */
package app.pagination;

import java.util.ArrayList;
import java.util.List;

import app.base.ListItem;

import org.jetbrains.annotations.Nullable;

public final class OrdersSearchResult {
    public final boolean hasMore;
    @Nullable
    public final List<ListItem> orders;

    public OrdersSearchResult(@Nullable ArrayList orders, boolean hasMore) {
        this.orders = orders;
        this.hasMore = hasMore;
    }
}
