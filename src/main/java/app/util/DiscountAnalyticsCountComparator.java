package app.util;

import com.melrinia.cashdesk.android.core.beans.DiscountAnalytic;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

// Orders receipt items by the number of discount analytics; a missing list counts as zero.
public final class DiscountAnalyticsCountComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        List<DiscountAnalytic> analytics1 = ((ReceiptItem) o1).getDiscountAnalytics();
        // Counts are boxed and compared with CompareUtils, so equal counts give 0.
        Integer count1 = analytics1 != null ? analytics1.size() : 0;
        List<DiscountAnalytic> analytics2 = ((ReceiptItem) o2).getDiscountAnalytics();
        return ComparisonsKt.compareValues(count1, analytics2 != null ? analytics2.size() : 0);
    }
}
