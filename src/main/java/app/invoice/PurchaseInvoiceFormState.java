/*
 * Observable form state for a purchase invoice, holding a title, a number, a creation time
 * captured when the instance is built, and an error list. Each setter stores its field, recomputes
 * valid from both fields, and sends two change notifications: one id shared by both setters and
 * one id of its own.
 */
package app.invoice;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseInvoiceFormState extends BaseObservable {
    public boolean valid;
    @Nullable
    public String title;
    @Nullable
    public String number = "";
    /**
     * Captured once at construction from the current clock, in milliseconds.
     */
    public long createdAt = Calendar.getInstance().getTimeInMillis();
    @NotNull
    public List<String> errors = new ArrayList();

    public final void setTitle(@Nullable String title) {
        this.title = title;
        // The form is valid once both title and number are filled in.
        this.valid = title != null && title.length() != 0 && number != null && number.length() != 0;
        this.notifyPropertyChanged(68);
        this.notifyPropertyChanged(128);
    }

    public final void setNumber(@Nullable String number) {
        this.number = number;
        // Same rule as setTitle; for example, number "12" with title still null leaves valid
        // false.
        this.valid = number != null && number.length() != 0 && title != null && title.length() != 0;
        this.notifyPropertyChanged(68);
        this.notifyPropertyChanged(185);
    }
}
