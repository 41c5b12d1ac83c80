/*
 * Holds one data-binding text value that starts empty and is annotated never null.
 */
package app.ui.dialogs;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ObservableTextModel extends BaseObservable {

    public @NotNull String text = "";
}
