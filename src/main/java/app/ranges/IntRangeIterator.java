/*
 * Yields each int from start to last, moving by step, and tracks exhaustion with a flag.
 */
package app.ranges;

import java.util.NoSuchElementException;

import collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasNextValue;
    public int next;

    public IntRangeIterator(int start, int last, int step) {
        this.step = step;
        this.last = last;
        // A step of 0 falls into the descending test.
        boolean bl = step > 0 ? start <= last : start >= last;
        this.hasNextValue = bl;
        if (this.hasNextValue) {
            last = start;
        }
        // With no values, next is set to last but is never returned; nextInt then throws.
        this.next = last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int n = this.next;
        // Example: start 1, last 7, step 3 returns 1, 4, 7; returning 7 clears the flag, and the
        // next call throws.
        if (n == this.last) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + n;
        }
        return n;
    }
}
