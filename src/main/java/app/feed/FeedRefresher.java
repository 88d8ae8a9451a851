/*
 * Coroutine step that receives a Retrofit Response and passes it, with the view model, to
 * MySongsViewModel.onFeedLoaded. create binds a new copy to the same view model and stores the
 * response, and invoke creates it and runs invokeSuspend right away, so the step completes without
 * suspending.
 */
package app.feed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;

public final class FeedRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MySongsViewModel repository;

    public FeedRefresher(MySongsViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FeedRefresher suspendLambda = new FeedRefresher(this.repository, completion);
        suspendLambda.value = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FeedRefresher)this.create((Response) value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons event = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before the response is used.
        ResultKt.throwOnFailure(result);
        Response apiResponse = (Response) this.value;
        // onFeedLoaded is static and takes the view model as an explicit argument.
        MySongsViewModel.onFeedLoaded(this.repository, apiResponse);
        return Unit.INSTANCE;
    }
}
