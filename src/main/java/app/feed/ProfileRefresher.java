/*
 * Coroutine step that hands a received Retrofit Response, with its view model, to
 * MySongsViewModel.onFeedLoaded, the same handling FeedRefresher applies. create stores the
 * response in a fresh copy, and invoke runs that copy at once, so nothing suspends.
 */
package app.feed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;

public final class ProfileRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MySongsViewModel repository;

    public ProfileRefresher(MySongsViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProfileRefresher suspendLambda = new ProfileRefresher(this.repository, completion);
        suspendLambda.value = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProfileRefresher)this.create((Response) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object profileResult) {
        CoroutineSingletons event = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before the stored response is read.
        ResultKt.throwOnFailure(profileResult);
        Object resp = this.value;
        // The response is the one given to create, not the invokeSuspend argument.
        MySongsViewModel.onFeedLoaded(this.repository, (Response) resp);
        return Unit.INSTANCE;
    }
}
