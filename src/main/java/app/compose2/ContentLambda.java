/*
 * Composable content callback that passes its captured state and key, with the composer it
 * receives, on to TreeUtils.render and returns Unit.
 */
package app.compose2;

import Cb.Function2;

import app.ui.common.TreeUtils;

import L0.Composer;

import X0.r_2;

import ob.Unit;

public final class ContentLambda implements Function2 {
    public final r_2 state;
    public final int flags;
    public final int key;

    public ContentLambda(r_2 state, int flags, int key) {
        this.state = state;
        this.flags = flags;
        this.key = key;
    }

    @Override 
    public final Object invoke(Object composer, Object changed) {
        Composer composerHandle = (Composer) composer;
        ((Integer) changed).getClass();
        // The lowest bit is ORed into the captured flags before they go to L0.d_2.V. The result
        // becomes render's third argument.
        int n = L0.d_2.V(this.flags | 1);
        TreeUtils.render(this.state, composerHandle, n, this.key);
        return Unit.INSTANCE;
    }

}
