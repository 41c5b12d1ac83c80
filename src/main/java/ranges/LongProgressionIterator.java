/*
 * Yields first, first+step, and so on, through last as primitive longs, ending once the element
 * equal to end has been returned.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
    public final long end;
    public boolean hasRemaining;
    public long next;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.end = last;
        // With step 1, first 5 and last 3 give an empty run: hasRemaining starts false and next is
        // set to end, so the first nextLong hits end and throws.
        this.hasRemaining = this.step > 0 ? first <= last : first >= last;
        this.next = this.hasRemaining ? first : this.end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final long nextLong() {
        long value = this.next;
        // No step is added at end, so an end of Long.MAX_VALUE cannot wrap.
        if (value == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
