/*
 * Suspend lambda, invoked with a retrofit Response, that resets the comment view model and clears
 * its page token. It then reloads comments, passing the captured string to loadComments.
 */
package app.comments2;

import retrofit2.Response;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentViewModel comments;

    public final String message;


    public ResetCoroutine(CommentViewModel comments, String str, Continuation continuation) {
        super(2, continuation);
        this.comments = comments;
        this.message = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetCoroutine(comments, this.message, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Response argument is only cast; the body never reads it. A value of another type
        // fails with ClassCastException.
        ResetCoroutine p1x = (ResetCoroutine) this.create((Response) p1, (Continuation) p2);
        Unit p2x = Unit.INSTANCE;
        p1x.invokeSuspend(p2x);
        return p2x;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        CommentViewModel comments = this.comments;
        comments.resetState();
        // The token is cleared after resetState, so the following loadComments call sees a null
        // pageToken whatever resetState left behind.
        comments.pageToken = null;
        comments.loadComments(this.message);
        return Unit.INSTANCE;
    }
}
