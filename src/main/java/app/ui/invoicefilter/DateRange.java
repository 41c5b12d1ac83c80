/*
 * Observable data-binding holder for a range's start and end as long values.
 */
package app.ui.invoicefilter;

import androidx.databinding.BaseObservable;

public final class DateRange extends BaseObservable {

    public DateRange() { }

    public long startDate;

    public long endDate;
}
