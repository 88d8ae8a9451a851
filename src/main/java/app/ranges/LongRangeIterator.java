/*
 * Yields each long from start to last, moving by step, and tracks exhaustion with a flag.
 */
package app.ranges;

import java.util.NoSuchElementException;

import collections.LongIterator;

public final class LongRangeIterator extends LongIterator {
    public final long step;
    public final long last;
    public boolean hasNextValue;
    public long next;

    public LongRangeIterator(long start, long last, long step) {
        this.step = step;
        this.last = last;
        // A step of 0 falls into the descending test.
        boolean bl = step > 0L ? start <= last : start >= last;
        this.hasNextValue = bl;
        if (this.hasNextValue) {
            last = start;
        }
        // With no values, next is set to last but is never returned; nextLong then throws.
        this.next = last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final long nextLong() {
        long l = this.next;
        // Example: start 10, last 4, step -3 returns 10, 7, 4; returning 4 clears the flag, and
        // the next call throws.
        if (l == this.last) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + l;
        }
        return l;
    }
}
