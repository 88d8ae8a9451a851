/*
 * Holds the resume state for a suspended CommentViewModel.reportComment call. On resume,
 * invokeSuspend saves the delivered result, sets the sign bit of label and calls reportComment
 * again with two nulls and this object as its continuation.
 */
package app.comments2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public StateContinuation(CommentViewModel comments, ContinuationImpl continuation) {
        super(continuation);
        this.comments = comments;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // flag the continuation as resumed before re-entering reportComment
        this.label |= Integer.MIN_VALUE;
        return this.comments.reportComment(null, null, this);
    }
    public final CommentViewModel comments;

    public CommentViewModel owner;

    public Object result;

    public int label;
}
