/*
 * Runs once per launch as a coroutine body that reads a boolean Compose state and, if it is true
 * and a view model was given, sends the current text of a second state to the view model's log
 * call. create builds a fresh instance carrying the same three references, and invoke runs that
 * instance, so each launch reads both states at that moment. The body finishes without suspending
 * and returns Unit.
 */
package app.songs;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Passes the current message to the view model while the flag state is true. */
public final class LogIfEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; the body then skips logging.
     */
    public final OfflineViewModel logger;
    public final State enabledFlag;
    public final MutableState message;

    public LogIfEnabled(OfflineViewModel offlineViewModel, State enabledState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.logger = offlineViewModel;
        this.enabledFlag = enabledState;
        this.message = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OfflineViewModel offlineViewModel = logger;
        return new LogIfEnabled(offlineViewModel, enabledFlag, message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogIfEnabled) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag is checked first, so a false flag skips reading the message; the state must
        // hold a non-null Boolean or the cast or unboxing throws.
        if (((Boolean) enabledFlag.getValue()).booleanValue() && logger != null) {
            String message = (String) this.message.getValue();
            // The argument 2 is passed through unchanged; LogMessage calls the same method with 6.
            OfflineViewModel.log(logger, message, 2);
        }
        return Unit.INSTANCE;
    }
}
