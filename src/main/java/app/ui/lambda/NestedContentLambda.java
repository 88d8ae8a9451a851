/*
 * Holds the arguments for a TaskRunner.run call and makes that call when invoked with a composer.
 * It passes the modifier, click callback, offset and nested content, then the stored changed value
 * with bit 1 forced on through d_2.V, and last the stored flags. It returns E_2.a and ignores the
 * second invoke argument.
 */
package app.ui.lambda;

import Cb.a_2;
import Cb.n_2;

import L0.d_2;
import L0.m_2;

import X0.o_2;

import app.task.TaskRunner;

import ob.E_2;

public final class NestedContentLambda implements n_2 {
    public final o_2 owner;
    public final a_2 onClick;
    public final long offset;
    public final n_2 content;
    public final int changed;
    public final int flags;

    public NestedContentLambda(o_2 modifier, a_2 clickCallback, long offset, n_2 content, int changed, int flags) {
        this.owner = modifier;
        this.onClick = clickCallback;
        this.offset = offset;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        int changed = this.changed;
        int flags = this.flags;
        TaskRunner.run(this.owner, this.onClick, this.offset, this.content, composer, d_2.V(changed | 1), flags);
        return E_2.a;
    }
}
