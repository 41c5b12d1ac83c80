/*
 * Observable holder for a selected code, which may be null, and a status text; field writes raise
 * no change events.
 */
package norlevio;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlcoholMarkState extends BaseObservable {
    @Nullable public String selectedCode;
    @NotNull public String statusText;
}
