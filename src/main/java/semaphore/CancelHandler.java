/*
 * Handler that CancellationCallback-free tryResume attaches to a mutex waiter: when invoked with a
 * throwable, a value and a context, it clears the mutex owner and unlocks the mutex.
 * CancellableContinuationWrapper.tryResume builds a new one on each call.
 */
package semaphore;

import functions.ComposableContent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import core.Unit;

import coroutines.BlockingDispatcher;

public final class CancelHandler implements ComposableContent {
    public final Mutex this$0;
    public final CancellableContinuationWrapper $permit;

    public CancelHandler(Mutex mutex, CancellableContinuationWrapper wrapper) {
        this.this$0 = mutex;
        this.$permit = wrapper;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        Unit unit = (Unit) obj2;
        BlockingDispatcher context = (BlockingDispatcher) obj3;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = Mutex.owner;
        this.$permit.getClass();
        // The owner is set to null before unlock(null), the same order used by the wrapper's
        // resume and tryResume.
        atomicReferenceFieldUpdater.set(this.this$0, null);
        this.this$0.unlock(null);
        return Unit.INSTANCE;
    }
}
