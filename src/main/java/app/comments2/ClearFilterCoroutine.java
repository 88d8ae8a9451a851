/*
 * Suspend lambda, run with a FlowCollector, that atomically rewrites the CommentsUiState held in
 * CommentViewModel.state. It reads the current state, picks one of two copies depending on the
 * loaded content list, and repeats with compareAndSet until no other writer changed the state in
 * between. The body never suspends and always returns Unit.
 */
package app.comments2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ClearFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentViewModel comments;




    public ClearFilterCoroutine(CommentViewModel comments, Continuation continuation) {
        super(2, continuation);
        this.comments = comments;

    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearFilterCoroutine(comments, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a fresh instance bound to the given continuation and runs its body at once. The
        // collector argument is cast but not kept.
        ClearFilterCoroutine p1x = (ClearFilterCoroutine) this.create((FlowCollector) p1, (Continuation) p2);
        Unit p2x = Unit.INSTANCE;
        p1x.invokeSuspend(p2x);
        return p2x;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        MutableStateFlow $this$update$iv$iv$iv;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        $this$update$iv$iv$iv = comments.state;
        while (true) {
            Object prev$iv$iv$iv$iv = $this$update$iv$iv$iv.getValue();
            CommentsUiState state$iv$iv$iv$iv = (CommentsUiState) prev$iv$iv$iv$iv;
            List comments$iv = state$iv$iv$iv$iv.content;
            // A non-null, empty content list takes the first copy (true, false, mask 16382). A
            // null or non-empty list takes the second (false, true, mask 16381). All remaining
            // arguments are the same in both copies.
            Object next$iv$iv$iv$iv = comments$iv != null && comments$iv.isEmpty() ? CommentsUiState.copy(state$iv$iv$iv$iv, true, false, null, null, null, false, null, null, null, null, null, null, null, null, 16382) : CommentsUiState.copy(state$iv$iv$iv$iv, false, true, null, null, null, false, null, null, null, null, null, null, null, null, 16381);
            // compareAndSet fails if the state changed after getValue. The loop then re-reads and
            // recomputes from the newer value instead of overwriting it.
            if ($this$update$iv$iv$iv.compareAndSet(prev$iv$iv$iv$iv, next$iv$iv$iv$iv)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
