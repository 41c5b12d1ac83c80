/*
 * Orders OnlineOrderItem objects by description using Kotlin's compareValues, which ranks null
 * before non-null; other argument types throw ClassCastException.
 */
package onlineorder.nav;

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DescriptionComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((OnlineOrderItem) o1).getDescription(), ((OnlineOrderItem) o2).getDescription());
    }
}
