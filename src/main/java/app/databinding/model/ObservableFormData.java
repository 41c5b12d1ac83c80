/*
 * Holds a form field's description, hint, title and enabled flag; assigning these public fields
 * sends no change notification by itself.
 */
package app.databinding.model;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class ObservableFormData extends BaseObservable {
    @Nullable
    public String description;
    @Nullable
    public String hint;
    @Nullable
    public String title;

    public boolean enabled;
}
