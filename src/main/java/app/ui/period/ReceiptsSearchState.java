/*
 * Observable state for a receipt search form: a start and end date held as longs, optional search
 * text, range and busy flags, and the display names of every DateIntervalType. Each setter stores
 * its value then notifies data binding with that property's id, so bound views refresh.
 */
package app.ui.period;

import androidx.databinding.BaseObservable;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType;
import com.melrinia.cashdesk.android.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class ReceiptsSearchState extends BaseObservable {
   public long startDate;
   public long endDate;
   @Nullable
   public String searchText;
   public boolean dateRangeSelected;
   public boolean busy;
   @NotNull
   public final List<String> intervalNames;

   /**
    * Fields are public, so assigning them directly skips the notification these setters send.
    */
   public final void setStartDate(long startDate) {
      this.startDate = startDate;
      this.notifyPropertyChanged(149);
   }

   public final void setEndDate(long endDate) {
      this.endDate = endDate;
      this.notifyPropertyChanged(150);
   }

   public final void setSearchText(@Nullable String searchText) {
      this.searchText = searchText;
      this.notifyPropertyChanged(264);
   }

   public final void setDateRangeSelected(boolean dateRangeSelected) {
      this.dateRangeSelected = dateRangeSelected;
      this.notifyPropertyChanged(265);
   }

   public final void setBusy(boolean busy) {
      this.busy = busy;
      this.notifyPropertyChanged(351);
   }

   /**
    * Names follow the enum's declaration order, so position i in the list matches the i-th
    * DateIntervalType constant.
    */
   public ReceiptsSearchState() {
      DateIntervalType[] types = DateIntervalType.values();
      Collection<String> descriptions = new ArrayList<>(types.length);

      for (DateIntervalType type : types) {
         descriptions.add(type.getDescription());
      }

      this.intervalNames = CollectionsKt.toList(descriptions);
      DateUtils dateUtils = DateUtils.INSTANCE;
      // Defaults the range to today: start is the start of the current day in milliseconds, and
      // end comes from getEndOfTheDay.
      this.startDate = dateUtils.getStartOfTheDay().getTimeInMillis();
      this.endDate = dateUtils.getEndOfTheDay();
   }
}
