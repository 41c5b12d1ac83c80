/*
 * A long progression viewed as a closed range, with equality and hash based only on its bounds and
 * every empty range equal to every other.
 */
package ranges;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongRange extends LongProgression implements Range<Long> {

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }

    static {
        // The empty range is built when the class loads but is not kept
        new LongRange(1L, 0L);
    }

    @Override
    public final Long getStart() {
        return Long.valueOf(first);
    }

    @Override
    public final Long getEndInclusive() {
        return Long.valueOf(last);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // first > last marks emptiness here, so 9..1 equals 1..0.
        return (other instanceof LongRange) && ((first > last && ((LongRange) other).first > ((LongRange) other).last) || (first == ((LongRange) other).first && last == ((LongRange) other).last));
    }

    @Override
    public final int hashCode() {
        // Each bound is folded to 32 bits by xoring its two halves. So 2..3 gives 31*2+3 = 65, and
        // empty ranges give -1.
        return first > last ? -1 : (31 * ((int) (first ^ (first >>> 32)))) + ((int) (last ^ (last >>> 32)));
    }

    @Override
    @NotNull
    public final String toString() {
        return first + ".." + last;
    }
}
