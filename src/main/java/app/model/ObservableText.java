/*
 * Data-binding observable holding a nullable text and quantity string. Plain field writes send no
 * change notification.
 */
package app.model;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class ObservableText extends BaseObservable {

    public @Nullable String text;
    public @Nullable String quantity;
}
