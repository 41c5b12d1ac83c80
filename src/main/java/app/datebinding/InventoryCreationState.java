/*
 * Observable form state for a new inventory. Its fields are plain, so assigning one does not
 * notify observers.
 */
package app.datebinding;

import androidx.databinding.BaseObservable;

import java.util.Calendar;

import org.jetbrains.annotations.Nullable;

public final class InventoryCreationState extends BaseObservable {
    @Nullable
    public String name;

    public long createdAt;

    public boolean active;

    public InventoryCreationState() {
        this.name = "";
        // The name starts empty, and createdAt is the construction time in epoch milliseconds.
        // active keeps its default of false.
        this.createdAt = Calendar.getInstance().getTimeInMillis();
    }
}
