/*
 * Observable form state for creating a displacement document. Each setter stores its text,
 * recomputes valid as title, description and comment all being non-null and non-empty, then
 * notifies valid and the changed field. Both notifications fire on every call, even when neither
 * the value nor the validity changed.
 */
package app.dialogs;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Binding property ids: 68 = valid, 177 = comment, 179 = description, 185 = title.
@SuppressWarnings("unused")
public final class DisplacementFormState extends BaseObservable {

    @Nullable public String title = "";

    /**
     * Millisecond timestamp taken when this object is constructed; no setter changes it.
     */
    public long createdAt = Calendar.getInstance().getTimeInMillis();

    @Nullable public String description = "";

    /**
     * Not part of the validity check, and changing it sends no notification.
     */
    @NotNull public List<String> items = new ArrayList<>();

    @Nullable public String comment = "";

    public boolean valid;

    public final void setTitle(@Nullable String value) {
        title = value;
        // For example, title "A", description "B" and comment "" give false; a later
        // setComment("C") turns it true.
        valid = value != null && value.length() != 0
                && description != null && description.length() != 0
                && comment != null && comment.length() != 0;
        notifyPropertyChanged(68);
        notifyPropertyChanged(185);
    }

    public final void setDescription(@Nullable String value) {
        description = value;
        valid = value != null && value.length() != 0
                && title != null && title.length() != 0
                && comment != null && comment.length() != 0;
        notifyPropertyChanged(68);
        notifyPropertyChanged(179);
    }

    public final void setComment(@Nullable String value) {
        comment = value;
        valid = value != null && value.length() != 0
                && title != null && title.length() != 0
                && description != null && description.length() != 0;
        notifyPropertyChanged(68);
        notifyPropertyChanged(177);
    }
}
