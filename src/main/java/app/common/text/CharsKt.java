/*
 * Compares two chars for equality, optionally ignoring case: an exact match returns true,
 * otherwise, when ignoreCase is set, the chars are upper-cased and, if still different, those
 * upper-cased forms are lower-cased and compared.
 */
package app.common.text;

public final class CharsKt extends kotlin.text.a_2 {

    public static final boolean charsEqual(char ch, char other, boolean ignoreCase) {
        if (ch == other) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char thisUpper = Character.toUpperCase(ch);
            char otherUpper = Character.toUpperCase(other);
            boolean result;
            if (thisUpper == otherUpper) {
                result = true;
            } else {
                // Lower-casing the upper-cased forms catches pairs whose upper cases differ but
                // whose lower cases match.
                thisUpper = Character.toLowerCase(thisUpper);
                otherUpper = Character.toLowerCase(otherUpper);
                result = thisUpper == otherUpper;
            }

            return result;
        }
    }

}
