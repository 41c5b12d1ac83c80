/*
 * Holds three flags and three optional strings for one item's view; assigning these public fields
 * does not by itself notify observers.
 */
package app.inventory;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class InventoryItemViewState extends BaseObservable {
    public boolean visible;
    public boolean enabled;
    public boolean selected;
    @Nullable public String title;
    @Nullable public String subtitle;
    @Nullable public String displayValue;
}
