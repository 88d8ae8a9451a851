/*
 * Wraps a ContinuationHolder for a coroutine waiting on a Mutex and passes most calls straight to
 * the delegate. Only the resume paths add work: they clear the mutex owner and attach a callback
 * or handler tied to this mutex. tryResume and completeResume form a two-step handoff, with
 * completeResume taking the token returned by tryResume.
 */
package semaphore;

import app.actions.ScreenLambda;

import symbols.Symbol;

import functions.ComposableContent;

import async.CancellableContinuation;
import async.CancellationCallback;
import async.ContinuationHolder;
import async.Waiter;

import internals.Segment;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import core.Unit;

import coroutines.BlockingDispatcher;

public final class CancellableContinuationWrapper implements CancellableContinuation, Waiter {
    /**
     * Delegate that receives every call; its context and resumeMode are also read directly.
     */
    public final ContinuationHolder $$delegate_0;
    public final Mutex this$0;

    public CancellableContinuationWrapper(Mutex mutex, ContinuationHolder continuationHolder) {
        this.this$0 = mutex;
        this.$$delegate_0 = continuationHolder;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int i) {
        this.$$delegate_0.invokeOnCancellation(segment, i);
    }

    // Clears the mutex owner, then resumes the delegate with a cancellation callback
    @Override
    public final void resume(Object obj, ComposableContent composableContent) {
        // The ScreenLambda built with 13, this mutex and this wrapper is wrapped in a
        // CancellationCallback and passed to resumeImpl with the delegate's own resumeMode.
        Unit unit = (Unit) obj;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = Mutex.owner;
        atomicReferenceFieldUpdater.set(this.this$0, null);
        ScreenLambda screenLambda = new ScreenLambda(13, this.this$0, this);
        this.$$delegate_0.resumeImpl(unit, this.$$delegate_0.resumeMode, new CancellationCallback(screenLambda, 0));
    }

    @Override
    public final BlockingDispatcher getContext() {
        return this.$$delegate_0.context;
    }

    @Override
    public final boolean cancel(Throwable th) {
        return this.$$delegate_0.cancel(th);
    }

    @Override
    public final Symbol tryResume(Object obj, ComposableContent composableContent) {
        Unit unit = (Unit) obj;
        CancelHandler cancelHandler = new CancelHandler(this.this$0, this);
        // A null token means the delegate did not take the resume, for instance because it was
        // already cancelled or resumed, so the owner is left as it was; a non-null token clears
        // the owner, and the caller then finishes with completeResume(token).
        Symbol token = this.$$delegate_0.tryResume(unit, cancelHandler);
        if (token != null) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = Mutex.owner;
            atomicReferenceFieldUpdater.set(this.this$0, null);
        }
        return token;
    }

    @Override
    public final void completeResume(Object obj) {
        this.$$delegate_0.completeResume(obj);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.$$delegate_0.resumeWith(obj);
    }
}
