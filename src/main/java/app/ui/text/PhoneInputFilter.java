/*
 * Restricts phone number input to an optional leading plus followed by digits, spaces and hyphens.
 */
package app.ui.text;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

public final class PhoneInputFilter implements InputFilter {

    public final Pattern digitsPattern = Pattern.compile("\\+?[0-9 -]*");

    @Override
    public final @Nullable CharSequence filter(@Nullable CharSequence source, int start, int end, @Nullable Spanned dest,
                                                 int dstart, int dend) {
        // Matches the whole source, ignoring start and end. Null keeps the edit and an empty
        // string drops it, so pasting 12-34 passes, a letter is discarded, and a deletion's empty
        // source passes.
        return digitsPattern.matcher(source).matches() ? null : "";
    }
}
