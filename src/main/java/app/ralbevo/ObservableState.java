/*
 * Data-binding BaseObservable holding enabled, read-only, text and hint state; text and hint may
 * be null.
 */
package app.ralbevo;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class ObservableState extends BaseObservable {
    public boolean enabled;
    @Nullable public String text;
    @Nullable public String hint;
    public boolean readOnly;
}
