/*
 * Coroutine body that applies one fixed change to the view model's UI state, setting a single flag
 * to true through a compare-and-set loop, and then completes. create discards its query argument,
 * so every run writes the same update whatever string arrives. invoke only checks the type.
 */
package app.main;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class QueryUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public QueryUpdater(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override 
    public final Continuation create(Object query, Continuation continuation) {
        return new QueryUpdater(this.viewModel, continuation);
    }

    @Override 
    public final Object invoke(Object query, Object continuation) {
        // A non-String first argument fails this cast with ClassCastException before create is
        // reached.
        return ((QueryUpdater) create((String) query, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result, so the state change is skipped in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        MainViewModel viewModel = this.viewModel;
        MutableStateFlow stateFlow;
        Object object, o;
        // Re-reads and rebuilds on each attempt until compareAndSet accepts the copy, which keeps
        // concurrent writers from losing updates.
        do {
            stateFlow = viewModel.uiState;
            object = stateFlow.getValue();
            o = UiState.copy((UiState) object, false, null, false, null, true, null, 4063);
        } while (!stateFlow.compareAndSet(object, o));
        return Unit.INSTANCE;
    }

}
