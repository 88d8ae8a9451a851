/*
 * Coroutine body that, when enabledFlow reads true, calls SearchViewModel.search with the current
 * text of queryFlow and 2 as the last argument; when it reads false, it does nothing. create
 * ignores its argument and copies the three captured values into a new instance. invoke runs that
 * body straight through, since it never suspends.
 */
package app.playlist.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class FlagDrivenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;
    public final State enabledFlow;
    public final MutableState queryFlow;

    public FlagDrivenCoroutine(SearchViewModel viewModel, State enabledFlow, MutableState queryFlow, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabledFlow = enabledFlow;
        this.queryFlow = queryFlow;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        State coroutineContextHolder = enabledFlow;
        MutableState mutableState = queryFlow;
        return new FlagDrivenCoroutine(viewModel, coroutineContextHolder, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((FlagDrivenCoroutine)create((CoroutineScope)a, (Continuation)b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The state must hold a Boolean, because unboxing a null value throws
        // NullPointerException.
        if (((Boolean)enabledFlow.getValue()).booleanValue()) {
            String query = (String)queryFlow.getValue();
            SearchViewModel.search(viewModel, query, 2);
        }
        return Unit.INSTANCE;
    }
}
