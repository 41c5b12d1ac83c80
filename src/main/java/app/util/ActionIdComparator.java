/*
 * Both arguments are cast to ActionsCache.ComboGroup, so an object of any other type throws
 * ClassCastException.
 */
package app.util;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders combo items by the action id of their receipt item; null-safe.
public final class ActionIdComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ReceiptItem item1 = ((ActionsCache.ComboGroup) o1).getReceiptItem();
        Long a1 = item1 != null ? item1.getActionId() : null;
        ReceiptItem item2 = ((ActionsCache.ComboGroup) o2).getReceiptItem();
        // compareValues puts null before any value, so groups with no receipt item or no action id
        // sort first, and two nulls compare equal.
        return ComparisonsKt.compareValues(a1, item2 != null ? item2.getActionId() : null);
    }
}
