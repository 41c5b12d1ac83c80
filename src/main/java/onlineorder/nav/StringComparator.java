/*
 * Orders strings with compareValues, putting null first; non-string arguments throw
 * ClassCastException.
 */
package onlineorder.nav;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class StringComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues((String) o1, (String) o2);
    }
}
