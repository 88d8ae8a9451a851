/*
 * Hands an API response to SongDetailViewModel.sendReaction for the captured view model. create
 * stores the response on a fresh copy, and invoke runs that copy to completion at once. A failed
 * resume result is rethrown before sendReaction is called.
 */
package app.clip;

import functions.Function2;
import results.ResultKt;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import http.ApiResponse;
import base.Unit;
import suspend.SuspendLambda;

public final class ResponseUpdateSuspend extends SuspendLambda implements Function2 {

    /**
     * Null until create sets it; only the value given to create reaches sendReaction.
     */
    public Object response;
    public final SongDetailViewModel viewModel;

    public ResponseUpdateSuspend(SongDetailViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        ResponseUpdateSuspend update = new ResponseUpdateSuspend(this.viewModel, completion);
        update.response = response;
        return update;
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        ResponseUpdateSuspend update = (ResponseUpdateSuspend) create((ApiResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiResponse response = (ApiResponse) this.response;
        SongDetailViewModel.sendReaction(this.viewModel, response);
        return Unit.INSTANCE;
    }
}
