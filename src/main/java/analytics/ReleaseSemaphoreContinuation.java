/*
 * Two-argument suspend lambda, called with a FlowCollector and a continuation, whose body releases
 * one permit of the captured semaphore. The semaphore is shared with whoever built the lambda, and
 * the body finishes without suspending.
 */
package analytics;

import java.util.concurrent.Semaphore;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class ReleaseSemaphoreContinuation extends SuspendLambda implements Function2 {
    public final Semaphore semaphore;

    public ReleaseSemaphoreContinuation(Semaphore semaphore, Continuation continuation) {
        super(2, continuation);
        this.semaphore = semaphore;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReleaseSemaphoreContinuation(this.semaphore, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the given completion and runs its body at once. The
        // collector argument is only cast; it is never stored.
        ReleaseSemaphoreContinuation p1x = (ReleaseSemaphoreContinuation) this.create((FlowCollector) p1, (Continuation) p2);
        Unit p2x = Unit.INSTANCE;
        p1x.invokeSuspend(p2x);
        // Always returns Unit, whatever invokeSuspend produced.
        return p2x;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before release is reached, so in that case no permit
        // is released.
        ResultKt.throwOnFailure(value);
        this.semaphore.release();
        return Unit.INSTANCE;
    }
}
