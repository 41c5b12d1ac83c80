/*
 * Observable data-binding holder for a nullable barcode string and a non-null prompt; it has no
 * setters, so it sends no notifications.
 */
package app.datamatrix;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class DataMatrixInputState extends BaseObservable {
    @Nullable public String barcode;
    @NotNull public String prompt;
}
