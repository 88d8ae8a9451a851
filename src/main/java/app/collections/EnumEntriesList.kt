/*
 * Exposes an enum's entries array as a read-only list, using each constant's ordinal as its index
 * so contains and indexOf take constant time instead of scanning.
 */
package app.collections

import java.io.Serializable
import app.collections.a_2

class EnumEntriesList<E: Enum<E>>(private val entries: Array<E>): AbstractList<E>(), a_2<E>, Serializable {
    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) === element;
    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}");
        }
        return entries[index];
    }
    
    /**
     * Returns the ordinal only if this exact instance sits at that slot; otherwise returns -1.
     */
    override fun indexOf(element: E): Int {
        val ordinal: Int = element.ordinal;
        if (entries.getOrNull(ordinal) !== element) {
            return -1;
        }
        return ordinal;
    }
    
    override fun lastIndexOf(element: E): Int = indexOf(element);
    
    override val size: Int
        get() = entries.size;
}
