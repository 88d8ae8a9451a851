/*
 * Concrete semaphore on AbstractSemaphore, built from a permit count and an acquired count.
 */
package semaphore;

public final class SemaphoreState extends AbstractSemaphore implements Semaphore {
    public SemaphoreState(int permits, int acquiredPermits) {
        super(permits, acquiredPermits);
    }
}
