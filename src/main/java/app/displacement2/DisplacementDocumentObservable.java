/*
 * Bindable title, flags and progress state. Only setShowProgress notifies observers, and it keeps
 * hidden the inverse of showProgress; writing the fields directly raises no change events.
 */
package app.displacement2;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class DisplacementDocumentObservable extends BaseObservable {

    @Nullable
    public String title;

    @Nullable
    public String subtitle;

    public boolean enabled;

    public boolean hidden;

    public final void setShowProgress(boolean value) {
        hidden = !value;
        notifyPropertyChanged(531);
        showProgress = value;
        notifyPropertyChanged(398);
    }

    public boolean selected;

    public boolean showProgress;
}
