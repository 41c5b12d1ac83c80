/*
 * Wraps another comparator and breaks its ties by document date, comparing the second item's date
 * against the first's.
 */
package app.solvanex;

import com.melrinia.cashdesk.android.core.documents.DocumentContainer;
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RouteSheetDateComparator<T> implements Comparator {
    public final Comparator delegate;

    public RouteSheetDateComparator(ChoiceParamCallback comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The delegate decides first and dates are read only when it returns 0; Kotlin's
        // compareValues puts null before any date, and the swapped arguments then place undated
        // sheets last.
        int result = this.delegate.compare(first, second);
        // ties are ordered by document date, newest first
        return result != 0 ? result : ComparisonsKt.compareValues(((RouteSheetDocument)((DocumentContainer)second).getDocument()).getDocumentDate(), ((RouteSheetDocument)((DocumentContainer)first).getDocument()).getDocumentDate());
    }
}
