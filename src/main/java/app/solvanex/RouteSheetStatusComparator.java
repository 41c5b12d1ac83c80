/*
 * Orders route sheet containers by courier first, through the wrapped courier comparator, and only
 * for the same courier by the compare code of each document's status.
 */
package app.solvanex;

import com.melrinia.cashdesk.android.core.documents.DocumentContainer;
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument;

import comparisons.CompareUtils;

import java.util.Comparator;

public class RouteSheetStatusComparator<T> implements Comparator<T> {
    public final Comparator<T> courierComparator;

    public RouteSheetStatusComparator(RouteSheetCourierComparator<T> courierComparator) {
        this.courierComparator = courierComparator;
    }

    @Override
    public int compare(T t, T t1) {
        var compareByCourierResult = courierComparator.compare(t, t1);
        // Status codes are read only on a courier tie, so at that point each item must hold a
        // RouteSheetDocument with a non-null status.
        return compareByCourierResult == 0
                ? CompareUtils.compareValues(
                        ((RouteSheetDocument) ((DocumentContainer) t).getDocument()).getStatus().getCompareCode(),
                        ((RouteSheetDocument) ((DocumentContainer) t1).getDocument()).getStatus().getCompareCode())
                : compareByCourierResult;
    }
}
