/*
 * An int progression seen as a closed range, whose equality and hash depend only on its bounds,
 * with every empty range equal to every other.
 */
package ranges;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntRange extends IntProgression implements Range<Integer> {

    @NotNull
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final Integer getStart() {
        return Integer.valueOf(first);
    }

    @Override
    public final Integer getEndInclusive() {
        return Integer.valueOf(last);
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Step is not compared, and 5..2 equals 1..0 because both are empty.
        return (other instanceof IntRange) && ((isEmpty() && ((IntRange) other).isEmpty()) || (first == ((IntRange) other).first && last == ((IntRange) other).last));
    }

    @Override
    public final int hashCode() {
        // Empty ranges hash to -1 to agree with equals; 2..3 gives 31*2+3 = 65.
        return isEmpty() ? -1 : (31 * first) + last;
    }

    @Override
    @NotNull
    public final String toString() {
        return first + ".." + last;
    }
}
