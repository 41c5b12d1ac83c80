/*
 * Sorts receipt containers by id, largest first, by passing the two ids to compareValues in
 * swapped order; ids 3 and 7 put 7 first.
 */
package app.receipts.retail;

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ReceiptIdComparator<T> implements Comparator<ReceiptContainerEntity> {
    @Override
    public final int compare(ReceiptContainerEntity first, ReceiptContainerEntity second) {
        return ComparisonsKt.compareValues(second.getId(), first.getId());
    }
}
