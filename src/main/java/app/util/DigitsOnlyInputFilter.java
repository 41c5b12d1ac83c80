/*
 * An input filter that admits an edit only when every inserted character is a digit or a dot.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class DigitsOnlyInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; ++i) {
            // One bad character rejects the whole insertion, so pasting "12a" inserts nothing.
            // Returning null keeps the source as typed.
            if (!Character.isDigit(source.charAt(i)) && source.charAt(i) != '.') {
                return "";
            }
        }
        return null;
    }
}
