/*
 * Holds a form's title, description, visibility and enabled state as a data-binding observable.
 */
package app.purchaseorder;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class OrderFormState extends BaseObservable {

    public @Nullable String title;
    public @Nullable String description;
    public boolean visible;
    public boolean enabled;
}
