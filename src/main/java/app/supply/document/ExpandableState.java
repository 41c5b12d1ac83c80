/*
 * Holds the title, subtitle and flags read through data binding.
 */
package app.supply.document;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class ExpandableState extends BaseObservable {
    public boolean collapsed;
    public boolean expanded;
    public boolean selected;
    @Nullable
    public String subtitle;
    @Nullable
    public String title;
    public boolean visible;

    public final void setExpanded(boolean value) {
        // the numbers are the generated binding ids of the changed properties
        this.collapsed = !value;
        // Only expansion notifies observers. After this call collapsed is always the opposite of
        // expanded; writing the other public fields directly sends no event.
        notifyPropertyChanged(531);
        this.expanded = value;
        notifyPropertyChanged(398);
    }
}
