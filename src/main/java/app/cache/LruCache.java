/*
 * A LinkedHashMap that drops its eldest entry whenever an insertion pushes the size past 100.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    @Override
    public boolean removeEldestEntry(Map.Entry entry) {
        return size() > 100;
    }

    public LruCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
