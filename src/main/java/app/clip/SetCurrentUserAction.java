/*
 * Stores a User in the captured view model's currentUser field. create keeps the user on a fresh
 * copy, and invoke runs that copy's body at once, so the field is set before invoke returns. A
 * failed resume result is rethrown first and leaves currentUser unchanged.
 */
package app.clip;

import com.calvazo.android.common_networking.remote.session.User;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetCurrentUserAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object user;
    public final SongDetailViewModel viewModel;

    public SetCurrentUserAction(SongDetailViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object user, Continuation completion) {
        SetCurrentUserAction action = new SetCurrentUserAction(this.viewModel, completion);
        action.user = user;
        return action;
    }

    @Override
    public final Object invoke(Object user, Object completion) {
        // A null user passes the cast, so it clears currentUser rather than throwing.
        SetCurrentUserAction action = (SetCurrentUserAction) create((User) user, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        User user = (User) this.user;
        this.viewModel.currentUser = user;
        return Unit.INSTANCE;
    }
}
