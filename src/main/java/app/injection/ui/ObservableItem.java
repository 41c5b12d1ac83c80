/*
 * Bindable holder for an optional title, description and image; assigning the fields directly
 * notifies no observers.
 */
package app.injection.ui;

import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class ObservableItem extends BaseObservable {

    public @Nullable String title;

    public @Nullable String description;

    public @Nullable Bitmap image;
}
