/*
 * A suspend lambda with an empty body: running it only rethrows a failed resume result and
 * otherwise returns Unit.
 */
package app.clip;

import functions.Function2;
import results.ResultKt;
import base.Unit;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import suspend.SuspendLambda;

public final class EmptySuspendAction extends SuspendLambda implements Function2 {
    public EmptySuspendAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies always get arity 2, whatever arity the original instance was built with.
        return new EmptySuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Only a null first argument is accepted; any other value throws ClassCastException before
        // a copy is made.
        if (value != null) {
            throw new ClassCastException();
        }
        Continuation continuation = (Continuation) completion;
        EmptySuspendAction emptySuspendAction = (EmptySuspendAction) create(null, continuation);
        Unit unit = Unit.INSTANCE;
        emptySuspendAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
