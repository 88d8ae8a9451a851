/*
 * Holds a NO_OWNER marker symbol and two helpers: one builds a Mutex with false, the other unlocks
 * a holder with a null owner.
 */
package semaphore;

import symbols.Symbol;

public abstract class MutexFactory {
    public static final Symbol noOwner = new Symbol("NO_OWNER", false, 4);

    public static Mutex createSemaphore() {
        return new Mutex(false);
    }

    public static void release(MutexHolder mutexHolder) {
        ((Mutex) mutexHolder).unlock(null);
    }
}
