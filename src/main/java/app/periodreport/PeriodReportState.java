/*
 * Data-binding observable holding the period report's filter: the selectable interval
 * descriptions, plus a start and end time that default to today. Only the two setters notify
 * observers; writing the public fields directly does not.
 */
package app.periodreport;

import androidx.databinding.BaseObservable;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType;
import com.melrinia.cashdesk.android.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class PeriodReportState extends BaseObservable {
    @NotNull
    public final List<String> intervalDescriptions;
    public long startTime;
    public long endTime;
    public boolean enabled;

    public final void setStartTime(long newStartTime) {
        this.startTime = newStartTime;
        // Notifies binding observers with a fixed property id; enabled has no setter and so never
        // notifies.
        this.notifyPropertyChanged(149);
    }

    public final void setEndTime(long newEndTime) {
        this.endTime = newEndTime;
        this.notifyPropertyChanged(150);
    }

    public PeriodReportState()
    {
        // Descriptions of every interval type except SESSION
        DateIntervalType[] types = DateIntervalType.values();
        // Enum order is kept. For example, if SESSION were one of four values, three descriptions
        // would remain.
        ArrayList selectableTypes = new ArrayList<>();
        for (DateIntervalType type : types) {
            if (type != DateIntervalType.SESSION) {
                selectableTypes.add(type);
            }
        }
        // collectionSizeOrDefault returns the filtered list's size, so the description list is
        // presized exactly.
        Collection descriptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectableTypes, 10));
        Iterator iterator = selectableTypes.iterator();
        while (iterator.hasNext()) {
            descriptions.add(((DateIntervalType) iterator.next()).getDescription());
        }
        intervalDescriptions = CollectionsKt.toList(descriptions);
        DateUtils dateUtils = DateUtils.INSTANCE;
        // Start is midnight today in milliseconds; end comes from getEndOfTheDay, so the default
        // range covers the current day.
        this.startTime = dateUtils.getStartOfTheDay().getTimeInMillis();
        this.endTime = dateUtils.getEndOfTheDay();
        this.enabled = false;
    }
}
