package ru.obvonex.drivers10.fptr.settings;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Фильтр для проверки введенного в edittext числа на диапазон.
 */
public class InputFilterMinMax implements InputFilter {
    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Tests the text as it would read after the edit, accepting values that more digits can
            // bring into range. Empty or non-numeric input, such as a lone "-", is rejected.
            String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(text);
            if (isInRange(min, max, input) || canReachRange(text, input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    private boolean canReachRange(String text, int input) {
        int lo = Math.min(min, max);
        int hi = Math.max(min, max);
        boolean negative = text.startsWith("-");
        long low = Math.abs((long) input);
        long high = low;
        while (negative ? -low >= lo : low <= hi) {
            if (negative ? -high <= hi : high >= lo)
                return true;
            low *= 10;
            high = high * 10 + 9;
        }
        return false;
    }

    private boolean isInRange(int min, int max, int input) {
        // Accepts bounds in either order; for example, (10, 1) allows 1 through 10.
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }
}
