/*
 * Wraps one long as an immutable key whose equality and hash code come from that number.
 */
package app.ads;

import util.ConnectionChecks;
import java.util.Arrays;

public final class LongKey {
    public final long value;

    public LongKey(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal if same instance, or another LongKey with the same value where
        // ConnectionChecks.check(null, null) also returns true.
        return this == obj ? true : obj instanceof LongKey ? this.value == ((LongKey) obj).value && ConnectionChecks.check(null, null) : false;
    }

    @Override
    public final int hashCode() {
        // The other array entries are constants, so the hash varies only with value.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.value), Integer.valueOf(0), Boolean.FALSE, null});
    }
}
