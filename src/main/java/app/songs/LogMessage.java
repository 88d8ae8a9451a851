/*
 * Runs with each emitted string and hands that string to the offline view model's log call with
 * the argument 6. create puts the string into a new instance's message field, and invoke casts it
 * to String and runs that instance once. Every instance shares the same view model; only the
 * message differs per run.
 */
package app.songs;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Passes each received message to the view model. */
public final class LogMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before the body runs; invokeSuspend reads it as a String.
     */
    public Object message;
    public final OfflineViewModel store;

    public LogMessage(OfflineViewModel offlineViewModel, Continuation continuation) {
        super(2, continuation);
        this.store = offlineViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LogMessage logMessage = new LogMessage(store, continuation);
        logMessage.message = obj;
        return logMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogMessage) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        OfflineViewModel.log(store, (String) this.message, 6);
        return Unit.INSTANCE;
    }
}
