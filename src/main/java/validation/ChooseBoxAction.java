package validation;

import java.util.regex.Pattern;

/**
 * Phone validator: a Russian number of 11 digits starting with 7 or 8, or +7 and 10 digits.
 */
public final class ChooseBoxAction implements ComScannerState {
    public static final Pattern PHONE_PATTERN = Pattern.compile("^(\\+7|7|8)\\d{10}$");

    public ChooseBoxAction() {}
}
