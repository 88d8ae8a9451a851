/*
 * Integer interval on top of IntProgression, with equality, hashing and text based only on first
 * and last.
 */
package app.ranges;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY;

    static {
        // Bounds 1..0 satisfy isEmpty.
        EMPTY = new IntRange(1, 0, 1);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IntRange) {
            // The step is never compared: empty ranges are all equal, and non-empty ones need
            // equal first and last.
            if (!this.isEmpty() || !((IntRange)o).isEmpty()) {
                IntRange intRange = (IntRange)o;
                if (this.first != intRange.first || this.last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 2*31+5 = 67; large bounds wrap on int overflow.
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        String string2 = new StringBuilder(String.valueOf(this.first)).append("..").append(this.last).toString();
        return string2;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
