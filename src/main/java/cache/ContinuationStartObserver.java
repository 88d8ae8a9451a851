/*
 * Turns a lifecycle start event into a coroutine resume. The holder given at construction is
 * resumed with Unit from onStart.
 */
package cache;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import coroutines.ContinuationHolder;

import base.Unit;

// Resumes a waiting continuation once the lifecycle reaches the started state.
public final class ContinuationStartObserver implements DefaultLifecycleObserver {
    public final int kind;
    public final ContinuationHolder mContinuation;

    public ContinuationStartObserver(ContinuationHolder continuation, int kind) {
        this.kind = kind;
        this.mContinuation = continuation;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // Both branches pass Unit.INSTANCE, so every kind value gives the same resume.
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                this.mContinuation.resumeWith(unit);
                return;
            default:
                Unit unit2 = Unit.INSTANCE;
                this.mContinuation.resumeWith(unit2);
                return;
        }
    }
}
