/*
 * Holds a long progression with step fixed at 1 and creates a fresh iterator on each call, so
 * every iteration starts over from first.
 */
package ranges;

import java.util.Iterator;

import markers.ProgressionMarker;

public class LongProgression implements Iterable<Long>, ProgressionMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        // Aligns the last element to the step of 1
        if (start < endInclusive) {
            // Any long mod 1 is 0, so difference is 0 and last keeps its value: 3..10 stays 3..10,
            // while 5..2 skips this block and iterates nothing.
            long endMod = endInclusive % 1L;
            long positiveEndMod = endMod < 0L ? endMod + 1L : endMod;
            long startMod = start % 1L;
            long difference = (positiveEndMod - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
            endInclusive -= difference < 0L ? difference + 1L : difference;
        }
        this.last = endInclusive;
        this.step = 1L;
    }

    @Override
    public final Iterator<Long> iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
