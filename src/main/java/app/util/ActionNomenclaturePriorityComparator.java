package app.util;

import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders action nomenclature entries by priority; a missing priority counts as zero.
public final class ActionNomenclaturePriorityComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Both priorities are unboxed as longs, so a null priority sorts like priority 0.
        Long p1 = ((ActionNomenclatureEntity) o1).getPriority();
        Long p2 = ((ActionNomenclatureEntity) o2).getPriority();
        return ComparisonsKt.compareValues(p1 != null ? p1.longValue() : 0L, p2 != null ? p2.longValue() : 0L);
    }
}
