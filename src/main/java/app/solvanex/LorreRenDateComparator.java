package app.solvanex;

import com.melrinia.cashdesk.android.core.documents.DocumentContainer;
import com.melrinia.cashdesk.android.core.documents.route_sheets.LorreRenDocument;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders document containers by a supplied comparator first, falling back to document date only
 * when that comparator reports a tie.
 */
public final class LorreRenDateComparator<T> implements Comparator {
    public final Comparator delegate;

    public LorreRenDateComparator(ChoiceParamCallback comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be DocumentContainer wrapping a LorreRenDocument, or the tie-break
        // casts throw ClassCastException.
        int result = this.delegate.compare(first, second);
        // ties are ordered by document date, newest first
        return result != 0 ? result : ComparisonsKt.compareValues(((LorreRenDocument)((DocumentContainer)second).getDocument()).getDocumentDate(), ((LorreRenDocument)((DocumentContainer)first).getDocument()).getDocumentDate());
    }
}
