/*
 * Suspend lambda, launched in a CoroutineScope, that reads a Compose State once. Only when that
 * value is true does it ask CommentViewModel to load comments for the captured tag. It never
 * suspends and does not watch later changes of the flag; each run acts on the value at that
 * moment.
 */
package app.comments2;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class ConditionalLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CommentViewModel comments;
    public final String tag;
    public final State flag;

    public ConditionalLoadCoroutine(CommentViewModel comments, String tag, State flag, Continuation continuation) {
        super(2, continuation);
        this.comments = comments;
        this.tag = tag;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the three captured fields into a new instance for the given completion. The value
        // argument, the scope, is ignored.
        CommentViewModel comments = this.comments;
        String tag = this.tag;
        State flag = this.flag;
        return new ConditionalLoadCoroutine(comments, tag, flag, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body of a fresh instance right away and returns Unit, whatever the body
        // returned.
        ConditionalLoadCoroutine p1x = (ConditionalLoadCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit p2x = Unit.INSTANCE;
        p1x.invokeSuspend(p2x);
        return p2x;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        Object isFlagOn = this.flag.getValue();
        // The cast unboxes the state value, so a value that is null or not a Boolean throws here.
        boolean p0 = ((Boolean) isFlagOn);

        if (p0) {
            this.comments.loadComments(this.tag);
        }
        return Unit.INSTANCE;
    }

}
