/*
 * Orders OnlineOrderPayment objects by their created value using Kotlin's compareValues, which
 * ranks null before non-null; other argument types throw ClassCastException.
 */
package onlineorder.nav;

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CreatedComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((OnlineOrderPayment) o1).getCreated(), ((OnlineOrderPayment) o2).getCreated());
    }
}
