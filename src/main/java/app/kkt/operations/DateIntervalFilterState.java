/*
 * Holds the date-interval filter for the operations list as a data-binding observable: the
 * interval names on offer, the selected name and the from/to timestamps. The constructor selects
 * the MONTH description and takes dateFrom and dateTo from DateUtils' getFirstDayOfMonth and
 * getEndOfTheDay. The two date setters notify bound views of each change.
 */
package app.kkt.operations;

import androidx.databinding.BaseObservable;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType;
import com.melrinia.cashdesk.android.core.utils.DateUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class DateIntervalFilterState extends BaseObservable {
    public long dateFrom;
    public long dateTo;

    @NotNull
    public String selectedInterval;

    @NotNull
    public final ArrayList intervalNames;

    @NotNull
    public static final DateIntervalType DEFAULT_INTERVAL;
    public boolean isCustomRange;


    public final void setDateFrom(long value) {
        dateFrom = value;
        // Notifies observers under a fixed property id; writing the field directly skips this
        // notification.
        notifyPropertyChanged(550);
    }


    public final void setDateTo(long value) {
        dateTo = value;
        // Same pattern with its own property id, so observers of dateFrom and dateTo are refreshed
        // separately.
        notifyPropertyChanged(202);
    }

    public DateIntervalFilterState() {
        final DateIntervalType[] types = DateIntervalType.values();
        // Every interval type except SESSION is offered
        ArrayList<DateIntervalType> list = new ArrayList<>();
        for (DateIntervalType obj : types) {
            if (obj != DateIntervalType.SESSION) {
                list.add(obj);
            }
        }
        // Because list is a Collection, collectionSizeOrDefault returns its size as the capacity;
        // the 10 applies only to non-collections.
        ArrayList<Object> descriptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DateIntervalType item : list) {
            descriptions.add(item.getDescription());
        }
        intervalNames = descriptions;
        // MONTH is not SESSION, so this default is always one of the names in intervalNames.
        selectedInterval = DEFAULT_INTERVAL.getDescription();
        DateUtils dateUtils = DateUtils.INSTANCE;
        dateFrom = dateUtils.getFirstDayOfMonth();
        dateTo = dateUtils.getEndOfTheDay();
    }

    static {
        DEFAULT_INTERVAL = DateIntervalType.MONTH;
    }
}
