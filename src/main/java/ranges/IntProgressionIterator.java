/*
 * Yields the int sequence first, first+step, and so on, up to and including last, tracking
 * exhaustion in hasRemaining rather than by testing next against a bound.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int end;
    public boolean hasRemaining;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        this.hasRemaining = this.step > 0 ? first <= last : first >= last;
        this.next = this.hasRemaining ? first : this.end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Reaching end clears hasRemaining instead of adding step, so an end of Integer.MAX_VALUE
        // does not overflow. For 1..3 with step 1 the calls return 1, 2, 3, and then throw.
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
