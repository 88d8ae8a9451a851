/*
 * Suspend lambda that receives a User and writes it into CommentViewModel.state. create keeps the
 * incoming value in the user field of a fresh instance. invokeSuspend then copies the current
 * CommentsUiState with that user in the eighth argument slot, retrying until compareAndSet
 * succeeds. It runs without suspending and returns Unit.
 */
package app.comments2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import com.calvazo.android.common_networking.remote.session.User;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

public final class UserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentViewModel comments;
    public Object user;

    public UserCoroutine(CommentViewModel comments, Continuation continuation) {
        super(2, continuation);
        this.comments = comments;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserCoroutine userRecord = new UserCoroutine(comments, completion);
        // The value has to be stored on the new instance, because invokeSuspend reads the user
        // from this field, not from its own argument.
        userRecord.user = value;
        return userRecord;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast means a non-User value fails here, before any state is touched.
        UserCoroutine p1x = (UserCoroutine) this.create((User) p1, (Continuation) p2);
        Unit p2x = Unit.INSTANCE;
        p1x.invokeSuspend(p2x);
        return p2x;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object prev$iv$iv$iv$iv;
        Object next$iv$iv$iv$iv;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        User p0 = (User) this.user;
        MutableStateFlow $this$update$iv$iv$iv = comments.state;

        // Do-while retry: if another writer changed the state after getValue, compareAndSet fails
        // and the copy is rebuilt from the newer value.
        do {
            prev$iv$iv$iv$iv = $this$update$iv$iv$iv.getValue();
            User user = (User) p0;
            CommentsUiState state$iv$iv$iv$iv = (CommentsUiState) prev$iv$iv$iv$iv;
            // Every other argument is false or null, and the mask 16255 decides how this copy
            // combines them with the previous state.
            next$iv$iv$iv$iv = CommentsUiState.copy(state$iv$iv$iv$iv, false, false, null, null, null, false, null, user, null, null, null, null, null, null, 16255);
        } while (!$this$update$iv$iv$iv.compareAndSet(prev$iv$iv$iv$iv, next$iv$iv$iv$iv));
        return Unit.INSTANCE;
    }
}
