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
            // Tests the existing text with the new characters appended, which is correct only when
            // typing at the end. Empty or non-numeric input, such as a lone "-", is rejected.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    private boolean isInRange(int min, int max, int input) {
        // Accepts bounds in either order; for example, (10, 1) allows 1 through 10.
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }
}
