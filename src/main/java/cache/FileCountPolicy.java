/*
 * Implements the file cache policy in two ways: by counting entries in a shared descriptor
 * directory, and by comparing fixed pixel sizes with 100. hasFileSlots keeps its answer in
 * FileDescriptorCounter's static fields under that class's lock, so every caller on every thread
 * shares one throttled result.
 */
package cache;

import size.ConstraintPair;
import size.Dimension;
import size.FixedDimension;

import android.os.SystemClock;

public final class FileCountPolicy implements FileCachePolicy {
    @Override
    public final boolean hasFileSlots() {
        boolean hasSlots;
        synchronized (FileDescriptorCounter.lock) {
            // Re-count the open descriptors at most every 30 calls or every 30 seconds.
            if (FileDescriptorCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckMillis + 30000) {
                FileDescriptorCounter.checkCount = 0;
                FileDescriptorCounter.lastCheckMillis = SystemClock.uptimeMillis();
                // A null listing, as when the directory cannot be read, counts as zero entries and
                // so reports free descriptors.
                String[] fileList = FileDescriptorCounter.descriptorDir.list();
                if (fileList == null) {
                    fileList = new String[0];
                }
                // Below 800 entries counts as free. At 800 or more, calls report no slots until a
                // later re-count finds fewer.
                FileDescriptorCounter.hasFreeDescriptors = fileList.length < 800;
            }
            hasSlots = FileDescriptorCounter.hasFreeDescriptors;
        }
        return hasSlots;
    }

    @Override
    public final boolean isLargeEntry(ConstraintPair image) {
        // A dimension without a fixed pixel value counts as unbounded.
        Dimension dimension = image.width;
        int width = dimension instanceof FixedDimension ? ((FixedDimension) dimension).px : Integer.MAX_VALUE;
        // Both sides must exceed 100. For example, 200x50 gives false, and 200 wide with a
        // non-fixed height gives true because that height is read as Integer.MAX_VALUE.
        if (width > 100) {
            Dimension dimension2 = image.height;
            int height = dimension2 instanceof FixedDimension ? ((FixedDimension) dimension2).px : Integer.MAX_VALUE;
            if (height > 100) {
                return true;
            }
        }
        return false;
    }
}
