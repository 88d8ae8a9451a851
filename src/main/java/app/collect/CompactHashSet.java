/*
 * Stores a set of objects in three parallel structures: elements keeps entries densely in slots 0
 * to size-1, links keeps for each entry its hash bits above the bucket mask plus a 1-based pointer
 * to the next entry in its bucket, and table keeps each bucket's head pointer, with 0 meaning
 * empty. The first add allocates these, sized from the value held in metadata. When add finds nine
 * or more entries in one bucket's chain, the contents move into a LinkedHashSet stored in table,
 * and every operation forwards to it until clear drops it. Remove keeps the arrays dense by moving
 * the last entry into the freed slot. Serialization writes only the count and the elements, then
 * rebuilds the set through add.
 */
package app.collect;

import com.google.android.gms.internal.measurement.C1_2;
import app.base.Preconditions;
import app.compose.util.AppUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class CompactHashSet extends AbstractSet<Object> implements Serializable {

    /**
     * Null until the first add, and again after clear in delegate mode; otherwise either a
     * primitive array of bucket head pointers whose type (byte, short or int)
     * SessionState.newTable picks, or the LinkedHashSet delegate.
     */
    public transient Object table;
    /**
     * Before allocation this holds the value that add reads as the expected size. Afterwards the
     * low five bits give the width of the bucket mask, and each structural change adds 32, which
     * bumps a counter kept in the bits above them.
     */
    public transient int metadata;
    /**
     * One int per entry slot: the entry's hash bits above the mask, with the 1-based index of the
     * next entry in its bucket in the mask bits; 0 ends the chain.
     */
    public transient int[] links;
    /**
     * Slots at and past size stay null, because remove and clear null them out and add only writes
     * at slot size.
     */
    public transient Object[] elements;
    /**
     * Used only in array mode; size() reads the delegate's count instead.
     */
    public transient int size;

    @Override
    public final Object[] toArray() {
        // An unallocated set has no arrays to copy, so an empty array is returned.
        if (isUninitialized()) {
            return new Object[0];
        }
        Set<Object> delegate = delegateSet();
        // The copy is cut to size, which drops the spare capacity slots after the last entry.
        return (delegate != null) ? delegate.toArray() : Arrays.copyOf(elementArray(), size);
    }

    @Override
    public final Object[] toArray(Object[] a) {
        if (isUninitialized()) {
            // Following the Collection.toArray contract, the slot after the last element is set to
            // null; with no elements that slot is 0.
            if (a.length > 0) {
                a[0] = null;
            }
            return a;
        }
        Set<Object> delegate = delegateSet();
        if (delegate != null) {
            return delegate.toArray(a);
        }

        Object[] elements = elementArray();
        int size = this.size;
        Preconditions.checkPositionIndexes(0, size, elements.length);

        // A too-short array is replaced by a new array of the same runtime component type. Copying
        // to length 0 and then to size keeps that type without carrying old contents, so a
        // String[2] with size 5 becomes a fresh String[5].
        if (a.length < size) {
            if (a.length != 0) {
                a = Arrays.copyOf(a, 0);
            }
            a = Arrays.copyOf(a, size);
        } else if (a.length > size) {
            a[size] = null;
        }
        System.arraycopy(elements, 0, a, 0, size);
        return a;
    }

    /**
     * Only records a value derived from expectedSize in metadata; no arrays exist until the first
     * add reads it back.
     */
    public static CompactHashSet withExpectedSize(int expectedSize) {
        CompactHashSet result = new CompactHashSet();
        Preconditions.checkArgument(
                "Expected size must be >= 0",
                expectedSize >= 0
        );
        result.metadata = C1_2.g(expectedSize, 1);
        return result;
    }

    @Override
    public final boolean add(Object object) {
        if (isUninitialized()) {
            Preconditions.checkState(
                    "Arrays already allocated",
                    isUninitialized()
            );
            // metadata still holds the value set by withExpectedSize, clear or readObject, and
            // that value sizes both entry arrays. A set made with the plain constructor has 0
            // here, and the growth step below enlarges the arrays before the first write.
            int expectedSize = metadata;
            int buckets = SessionState.tableSize(expectedSize);
            this.table = SessionState.newTable(buckets);
            // The low bits of metadata hold the number of bits of the table mask.
            this.metadata = SessionState.updateBits(this.metadata, 32 - Integer.numberOfLeadingZeros(buckets - 1), 31);
            this.links = new int[expectedSize];
            this.elements = new Object[expectedSize];
        }
        Set<Object> delegate = delegateSet();
        if (delegate != null) {
            return delegate.add(object);
        }

        int[] linksArray = linkArray();
        Object[] elementsArray = elementArray();

        int newEntryIndex = this.size; // current size, and pointer to the entry to be appended
        int newSize = newEntryIndex + 1;
        int hashCode = SessionState.hashOf(object);
        // Rebuilds the mask from the bit count, so 4 bits give mask 15; the bucket is the hash's
        // low bits.
        int mask = (1 << (this.metadata & 0x1F)) - 1;
        int tableIndex = hashCode & mask;
        Object tableObj = this.table;
        Objects.requireNonNull(tableObj);
        // The bucket's 1-based head pointer, where 0 means the bucket is empty.
        int next = SessionState.tableGet(tableIndex, tableObj);

        if (next == 0) {
            // The table grows once the entry count would pass the mask. With mask 15, adding the
            // 16th entry calls resizeTable, which links the new entry into the larger table.
            if (newSize > mask) {
                // Resize and add new entry
                mask = resizeTable(mask, SessionState.growTableSize(mask), hashCode, newEntryIndex);
            } else {
                Object tableObjLocal = this.table;
                Objects.requireNonNull(tableObjLocal);
                // For an empty bucket the new entry becomes the head, stored as its 1-based index,
                // so with size 3 the value 4 is written.
                SessionState.tableSet(tableIndex, newSize, tableObjLocal);
            }
        } else {
            int entryIndex;
            int entry;
            // The bucket already fixes the low bits, so comparing the stored high bits first means
            // equalsNullable runs only for entries whose full hash matches.
            int hashPrefix = hashCode & ~mask;
            int bucketLength = 0;
            int hash;
            do {
                entryIndex = next - 1;
                entry = linksArray[entryIndex];
                if ((entry & ~mask) == hashPrefix && AppUtils.equalsNullable(
                        object,
                        elementsArray[entryIndex]
                )) {
                    // The object is already present, so nothing changes, not even the counter in
                    // metadata.
                    return false;
                }
                // The loop stops at the chain's tail, which leaves entryIndex and entry on the
                // last entry so the append below can link after it.
                next = entry & mask;
                bucketLength++;
            } while (next != 0);

            // Too many collisions in one bucket: switch to a LinkedHashSet delegate.
            if (bucketLength >= 9) {
                // The delegate is sized to the current bucket count with load factor 1.0. Elements
                // are copied in slot order, which is the order they were added, except where
                // remove moved the last entry into a gap.
                Set<Object> convertedDelegate = new LinkedHashSet<Object>(1 << (this.metadata & 0x1F), 1.0f);
                // hash is used as a slot cursor: -1 skips the loop for an empty set, and it
                // becomes -1 after the last slot.
                hash = isEmpty() ? -1 : 0;
                while (hash >= 0) {
                    convertedDelegate.add(elementArray()[hash]);
                    hash++;
                    if (hash >= this.size) {
                        hash = -1;
                    }
                }
                // Storing the set in table is what switches the mode, because delegateSet now
                // returns it; the arrays are dropped.
                this.table = convertedDelegate;
                this.links = null;
                this.elements = null;
                this.metadata += 32;
                return convertedDelegate.add(object);
            }

            if (newSize > mask) {
                mask = resizeTable(mask, SessionState.growTableSize(mask), hashCode, newEntryIndex);
            } else {
                // Appends the new entry after the old tail by writing its 1-based index into the
                // tail's next-pointer bits and keeping the tail's hash bits.
                linksArray[entryIndex] = SessionState.updateBits(entry, newSize, mask);
            }
        }

        int linksLength = linkArray().length;
        // Grows the entry arrays by about half (at least 1), forces the length to be odd and caps
        // it, so 4 becomes 7 and 7 becomes 11.
        if (newSize > linksLength) {
            int newCapacity = linksLength + Math.max(1, linksLength >>> 1);
            newCapacity = Math.min(1073741823, (newCapacity | 1));
            if (newCapacity != linksLength) {
                this.links = Arrays.copyOf(linkArray(), newCapacity);
                this.elements = Arrays.copyOf(elementArray(), newCapacity);
            }
        }

        // The new entry always ends its chain, whether it follows the old tail, starts an empty
        // bucket, or is left last by resizeTable. So its next pointer is 0 and only its high hash
        // bits are kept.
        int newLink = SessionState.updateBits(hashCode, 0, mask);
        linkArray()[newEntryIndex] = newLink;
        elementArray()[newEntryIndex] = object;
        this.size = newSize;
        // Counts this structural change above the five mask-width bits.
        this.metadata += 32;
        return true;
    }

    /**
     * Returns table only when it holds the delegate; a primitive bucket array or null gives null,
     * and that is how every method chooses its mode.
     */
    public final Set<Object> delegateSet() {
        final Object b = this.table;
        if(b instanceof Set){
            return ((Set) b);
        }
        return null;
    }

    @Override
    public final void clear() {
        if (isUninitialized()) {
            return;
        }
        metadata += 32;
        Set<Object> delegate = delegateSet();
        if (delegate != null) {
            // In delegate mode, size() still reads the delegate here, so its count is recorded as
            // the next capacity. Setting table to null makes the next add allocate fresh arrays
            // instead of using the delegate.
            metadata = C1_2.g(size(), 3);
            delegate.clear();
            table = null;
            size = 0;
        } else {
            // Only slots below size can be non-null or non-zero, so filling up to size resets
            // everything. The table is zeroed through its actual primitive type.
            Arrays.fill(elementArray(), 0, size, null);
            Object tableObj = this.table;
            Objects.requireNonNull(tableObj);
            if (tableObj instanceof byte[]) {
                Arrays.fill((byte[]) tableObj, (byte) 0);
            } else if (tableObj instanceof short[]) {
                Arrays.fill((short[]) tableObj, (short) 0);
            } else {
                Arrays.fill((int[]) tableObj, 0);
            }
            Arrays.fill(linkArray(), 0, size, 0);
            size = 0;
        }
    }

    @Override
    public final boolean contains(Object object) {
        if (isUninitialized()) {
            return false;
        }
        Set<Object> delegate = delegateSet();
        if (delegate != null) {
            return delegate.contains(object);
        }
        int hash = SessionState.hashOf(object);
        int mask = (1 << (metadata & 0x1F)) - 1;
        Object hashObj = table;
        Objects.requireNonNull(hashObj);
        int next = SessionState.tableGet(hash & mask, hashObj);
        if (next == 0) {
            return false;
        }
        // This is the same chain walk as add: high hash bits are compared before equality is
        // checked.
        int hashPrefix = hash & ~mask;
        do {
            int nextIndex = next - 1;
            int entry = linkArray()[nextIndex];
            if ((entry & ~mask) == hashPrefix && AppUtils.equalsNullable(
                    object,
                    elementArray()[nextIndex]
            )) {
                return true;
            }
            next = entry & mask;
        } while (next != 0);
        return false;
    }

    /**
     * A null table is the unallocated state that add, contains, remove, clear and toArray each
     * check first.
     */
    public final boolean isUninitialized() {
        return this.table == null;
    }

    public final Object[] elementArray() {
        Object[] result = this.elements;
        // Throws NullPointerException before allocation or after the switch to a delegate, because
        // both leave elements null.
        Objects.requireNonNull(result);
        return result;
    }

    public final int[] linkArray() {
        int[] result = this.links;
        // Throws NullPointerException in the same two states, because links is null then too.
        Objects.requireNonNull(result);
        return result;
    }

    /**
     * Moves every chain into a table of newCapacity buckets and returns the new mask for add to
     * keep using. The mask is newCapacity - 1, so newCapacity must be a power of two.
     */
    public final int resizeTable(int hashTableMask, int newCapacity, int targetHash, int targetEntryIndex) {
        Object newTable = SessionState.newTable(newCapacity);
        int newMask = newCapacity - 1;
        // The entry being added is placed first, so rehashed entries that share its bucket are
        // pushed in front of it and it stays at the end of the chain.
        if (targetEntryIndex != 0) {
            SessionState.tableSet(targetHash & newMask, targetEntryIndex + 1, newTable);
        }
        Object tableObj = this.table;
        Objects.requireNonNull(tableObj);
        int[] linksArray = linkArray();
        for (int bucket = 0; bucket <= hashTableMask; bucket++) {
            int next = SessionState.tableGet(bucket, tableObj);
            while (next != 0) {
                int entryIndex = next - 1;
                int link = linksArray[entryIndex];
                // Rebuilds the hash bits the wider mask needs from the stored high bits plus the
                // old bucket number. For example, old mask 15, bucket 5 and stored bits 0x30 give
                // 0x35, which lands in bucket 21 under mask 31.
                int hashX = ((~hashTableMask) & link) | bucket;
                int newBucket = hashX & newMask;
                int newNext = SessionState.tableGet(newBucket, newTable);
                // Head insertion: the moved entry points to the bucket's previous head, and its
                // link is rewritten under the wider mask.
                SessionState.tableSet(newBucket, next, newTable);
                linksArray[entryIndex] = SessionState.updateBits(hashX, newNext, newMask);
                // next comes from the link read before the rewrite, so the walk continues along
                // the old chain.
                next = link & hashTableMask;
            }
        }
        this.table = newTable;
        // Stores the new mask's bit count in the low five bits of metadata.
        metadata = SessionState.updateBits(metadata, 32 - Integer.numberOfLeadingZeros(newMask), 31);
        return newMask;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Iterator<Object> iterator() {
        Set<Object> delegate = delegateSet();
        return (delegate != null) ? delegate.iterator() : new CompactHashSetIterator(this);
    }

    @Override
    public final boolean remove(Object object) {
        if (isUninitialized()) {
            return false;
        }
        Set<Object> delegate = delegateSet();
        if (delegate != null) {
            return delegate.remove(object);
        }
        int mask = (1 << (metadata & 0x1F)) - 1;
        Object tableObj = this.table;
        Objects.requireNonNull(tableObj);
        // Finds the slot of the matching entry, or -1 when the object is absent.
        int index = SessionState.findEntryIndex(object, null, mask, tableObj, linkArray(), elementArray(), null);
        if (index == -1) {
            return false;
        }
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] linkArray = linkArray();
        Object[] elementArray = elementArray();

        int lastIndex = size() - 1;
        if (index < lastIndex) {
            // Move the last entry into the freed slot and relink it.
            Object element = elementArray[index] = elementArray[lastIndex];
            elementArray[lastIndex] = null;
            linkArray[index] = linkArray[lastIndex];
            linkArray[lastIndex] = 0;

            // Whatever pointed to the moved entry held lastIndex + 1 and must now hold index + 1.
            // For example, with size 5, removing slot 1 turns pointer 5 into 2.
            int hashX = SessionState.hashOf(element) & mask;
            int headPointer = SessionState.tableGet(hashX, table);
            int oldNext = lastIndex + 1;
            // The moved entry is either its bucket's head, or it is found by walking the chain to
            // its predecessor, whose next bits are then rewritten.
            if (headPointer == oldNext) {
                SessionState.tableSet(hashX, index + 1, table);
            } else {
                int entryIndex;
                int nextLink;
                do {
                    entryIndex = headPointer - 1;
                    nextLink = linkArray[entryIndex];
                    headPointer = nextLink & mask;
                } while (headPointer != oldNext);
                linkArray[entryIndex] = SessionState.updateBits(nextLink, index + 1, mask);
            }
        } else {
            // Removing the last slot needs no relinking, only clearing, so that slots past size
            // stay empty.
            elementArray[index] = null;
            linkArray[index] = 0;
        }

        size--;
        metadata += 32;

        return true;
    }

    @Override
    public final int size() {
        Set<Object> delegate = delegateSet();
        return (delegate != null) ? delegate.size() : size;
    }

    /**
     * All fields are transient, so the stream carries only the count followed by each element in
     * toArray order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        Object[] contents = toArray();
        out.writeInt(contents.length);
        for (Object element : contents) {
            out.writeObject(element);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int count = in.readInt();
        // Records a value derived from the count before any add, so the first add sizes the arrays
        // for all elements. The transient fields start null, which leaves the set unallocated
        // until then.
        metadata = C1_2.g(count, 1);
        for (int i = 0; i < count; i++) {
            add(in.readObject());
        }
    }
}
