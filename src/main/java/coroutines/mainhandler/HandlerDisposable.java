/*
 * Cancels a posted block: dispose passes that same block to removeCallbacks on the b field of
 * owner.
 */
package coroutines.mainhandler;

import Ob.d_2;

import kotlinx.coroutines.DisposableHandle;

/** A disposable handle to a posted {@link Runnable}. */
public final class HandlerDisposable implements DisposableHandle {
    public final d_2 owner;
    public final Runnable block;

    public HandlerDisposable(d_2 handler, Runnable block) {
        this.owner = handler;
        this.block = block;
    }

    @Override
    public void dispose() {
        owner.b.removeCallbacks(block);
    }
}
