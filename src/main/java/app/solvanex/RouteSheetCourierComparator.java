/*
 * Orders route sheet containers by the courier user id of their RouteSheetDocument, with the
 * supplied Long comparator deciding the order and any null handling.
 */
package app.solvanex;

import com.melrinia.cashdesk.android.core.documents.DocumentContainer;
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument;

import java.util.Comparator;

public class RouteSheetCourierComparator<T> implements Comparator<T> {
    public final Comparator<Long> valueComparator;

    public RouteSheetCourierComparator(Comparator<Long> valueComparator) {
        this.valueComparator = valueComparator;
    }

    @Override
    public int compare(T t, T t1) {
        // Each item must be a DocumentContainer holding a RouteSheetDocument; anything else fails
        // with ClassCastException.
        var courierUserId1 = ((RouteSheetDocument) ((DocumentContainer) t).getDocument()).getCourierUserId();
        var courierUserId2 = ((RouteSheetDocument) ((DocumentContainer) t1).getDocument()).getCourierUserId();
        return valueComparator.compare(courierUserId1, courierUserId2);
    }
}
