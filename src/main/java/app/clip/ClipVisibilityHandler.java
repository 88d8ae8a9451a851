/*
 * Handles an API response about a clip's visibility. When the status is successful and the body
 * has both a public flag and an id, it launches a ClipVisibilityUpdate with that id and flag
 * through CoroutineLauncher. create stores the response on a fresh copy, invoke runs that copy's
 * body at once, and the body reads the response back from the field.
 */
package app.clip;

import androidx.lifecycle.U_2;

import com.calvazo.android.common_networking.remote.gen.ClipVisibilityResponseEntity;

import functions.Function2;
import results.ResultKt;
import coroutines.CoroutineLauncher;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import http.ApiResponse;
import base.Unit;
import suspend.SuspendLambda;

public final class ClipVisibilityHandler extends SuspendLambda implements Function2 {

    /**
     * Stays null until create sets it; a handler made only by the constructor has nothing for
     * invokeSuspend to read.
     */
    public Object response;
    public final SongDetailViewModel viewModel;

    public ClipVisibilityHandler(SongDetailViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        ClipVisibilityHandler handler = new ClipVisibilityHandler(this.viewModel, completion);
        handler.response = response;
        return handler;
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        ClipVisibilityHandler handler = (ClipVisibilityHandler) create((ApiResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiResponse response = (ApiResponse) this.response;
        SongDetailViewModel viewModel = this.viewModel;
        // A failed status, a null body, a null public flag or a null id each end the body with no
        // launch. For example, a successful response whose isPublic is null changes nothing.
        if (response.status.isSuccessful()) {
            ClipVisibilityResponseEntity body = (ClipVisibilityResponseEntity) response.body;
            if (body != null) {
                Boolean isPublic = body.isPublic();
                if (isPublic != null) {
                    // Unboxing cannot throw here because null was ruled out just above.
                    boolean visible = isPublic;
                    String id = body.getId();
                    if (id != null) {
                        CoroutineLauncher.launch(U_2.i(viewModel), null, null, new ClipVisibilityUpdate(viewModel, id, visible, null), 3);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
