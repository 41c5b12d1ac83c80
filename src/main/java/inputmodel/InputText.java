/*
 * Holds one observable text value, which stays null until something assigns it.
 */
package inputmodel;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class InputText extends BaseObservable {
    @Nullable
    public String text;
}
