/*
 * Shared marker symbols and tuning values for the semaphore code. The spin-cycle and segment sizes
 * come from system properties named kotlinx.coroutines.semaphore.maxSpinCycles and
 * kotlinx.coroutines.semaphore.segmentSize, each read with the values shown; cancelled is the
 * marker SemaphoreSegment writes into cancelled cells.
 */
package semaphore;

import symbols.Symbol;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = internals.SystemProps.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Symbol permit = new Symbol("PERMIT", false, 4);
    public static final Symbol taken = new Symbol("TAKEN", false, 4);
    public static final Symbol broken = new Symbol("BROKEN", false, 4);
    public static final Symbol cancelled = new Symbol("CANCELLED", false, 4);
    /**
     * Sets both the cell array length of each SemaphoreSegment and the slot count it reports.
     */
    public static final int segmentSize = internals.SystemProps.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");

    /**
     * The new semaphore starts with zero permits acquired.
     */
    public static SemaphoreState newSemaphore(int permits) {
        return new SemaphoreState(permits, 0);
    }
}
