/*
 * One fixed-size block of semaphore cells, linked to other segments through Segment. Cancelling
 * slot i overwrites that cell with the CANCELLED marker before telling the base segment a slot was
 * cleaned; toString prints the segment id and identity hash.
 */
package semaphore;

import symbols.Symbol;

import internals.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

import coroutines.BlockingDispatcher;

public final class SemaphoreSegment extends Segment {
    /**
     * Sized by segmentSize; a slot index outside 0 to segmentSize minus 1 makes
     * AtomicReferenceArray throw IndexOutOfBoundsException.
     */
    public final AtomicReferenceArray cells = new AtomicReferenceArray(SemaphoreConstants.segmentSize);

    public SemaphoreSegment(long segmentId, SemaphoreSegment semaphoreSegment, int i) {
        super(segmentId, semaphoreSegment, i);
    }

    @Override
    public final int numberOfSlots() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void onCancellation(int i, BlockingDispatcher blockingDispatcher) {
        Symbol cancelled = SemaphoreConstants.cancelled;
        // The marker is stored before onSlotCleaned runs, so the cell already reads as cancelled
        // when the base class counts it.
        this.cells.set(i, cancelled);
        onSlotCleaned();
    }

    @Override
    public String toString() {
        // An id of 3 yields text of the form SemaphoreSegment[id=3, hashCode=...] with the
        // identity hash filled in.
        StringBuilder sb = new StringBuilder("SemaphoreSegment[id=");
        sb.append(id);
        sb.append(", hashCode=");
        sb.append(hashCode());
        sb.append(']');
        return sb.toString();
    }
}
