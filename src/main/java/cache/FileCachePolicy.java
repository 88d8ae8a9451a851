/*
 * Asks whether file descriptors are free and whether a fixed image size is large.
 */
package cache;

import size.ConstraintPair;

public interface FileCachePolicy {
    boolean hasFileSlots();

    boolean isLargeEntry(ConstraintPair image);
}
