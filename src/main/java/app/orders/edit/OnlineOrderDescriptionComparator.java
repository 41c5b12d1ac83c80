/*
 * Orders online order items by description with Kotlin's compareValues, which places a null
 * description before any non-null one.
 */
package app.orders.edit;

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public class OnlineOrderDescriptionComparator<T> implements Comparator<OnlineOrderItem> {

    @Override
    public int compare(OnlineOrderItem first, OnlineOrderItem second) {
        return ComparisonsKt.compareValues(first.getDescription(), second.getDescription());
    }

}
