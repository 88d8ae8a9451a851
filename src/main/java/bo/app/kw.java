/*
 * Takes a snapshot of the subscriber set registered for one class in a ConcurrentHashMap, holding
 * the given ReentrantLock for the whole read.
 */
package bo.app;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;

import pb.u_2;

public final class kw {
    /**
     * Returns a new HashSet copy, so a caller can iterate it while others change the live
     * CopyOnWriteArraySet. A type with no entry yields a fresh empty set and leaves the map
     * unchanged. The unlock sits in finally, so the lock is released both on the early return and
     * on an exception.
     */
    public static final HashSet a(ConcurrentHashMap map, Class type, ReentrantLock lock) {
        lock.lock();
        HashSet snapshot;
        try {
            CopyOnWriteArraySet subscribers = (CopyOnWriteArraySet) map.get(type);
            if (subscribers == null) {
                return new HashSet<>();
            }
            snapshot = new HashSet<>(subscribers);
            ArrayList toRemove = new ArrayList<>();
            // no element is selected for removal here
            for (Object subscriber : subscribers) {}
            subscribers.removeAll(u_2.y0(toRemove));
            map.put(type, subscribers);
        } finally {
            lock.unlock();
        }
        return snapshot;
    }
}
