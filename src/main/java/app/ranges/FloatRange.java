/*
 * Holds a closed float interval from start to endInclusive, with value equality that treats all
 * empty intervals alike.
 */
package app.ranges;

public final class FloatRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /**
     * Both arguments are read as Number floats, so a non-Number argument throws
     * ClassCastException.
     */
    public static boolean lessThanOrEquals(Comparable first, Comparable second) {
        return ((Number)first).floatValue() <= ((Number)second).floatValue();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof FloatRange) {
            // Two empty ranges count as equal whatever their bounds; otherwise both bounds must
            // match.
            if (!this.isEmpty() || !((FloatRange)o).isEmpty()) {
                FloatRange floatRange = (FloatRange)o;
                float f = this.start;
                float f2 = floatRange.start;
                if (f != f2 || this.endInclusive != floatRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // -1 for every empty range keeps hashCode consistent with equals, which treats all empty
        // ranges as equal.
        if (this.isEmpty()) {
            return -1;
        }
        int n = Float.hashCode(this.start) * 31;
        return Float.hashCode(this.endInclusive) + n;
    }

    public final boolean isEmpty() {
        // A NaN bound makes this comparison false, so such a range counts as empty.
        boolean bl = this.start <= this.endInclusive;
        return !bl;
    }

    @Override
    public final String toString() {
        // Example: start 1 and endInclusive 2 give "1.0..2.0".
        String string2 = new StringBuilder(String.valueOf(this.start)).append("..").append(this.endInclusive).toString();
        return string2;
    }
}
