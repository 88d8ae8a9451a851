/*
 * Coroutine body, started with a FlowCollector it never reads, that rewrites
 * PlaylistViewModel.uiState so the first boolean passed to copy is true and the second false.
 * invoke creates a fresh instance through create and runs it at once; it completes without
 * suspending and returns Unit.
 */
package app.playlist;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetFirstFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistViewModel stateHolder;

    public SetFirstFlagCoroutine(PlaylistViewModel stateHolder, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetFirstFlagCoroutine(stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetFirstFlagCoroutine) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        PlaylistViewModel stateHolder = this.stateHolder;

        // Rereads the current state on each pass and stops only once compareAndSet succeeds, so a
        // state written concurrently by another coroutine becomes the new base rather than being
        // lost. The map argument is passed as null together with the mask value handed to copy.
        while (true) {
            MutableStateFlow flow = stateHolder.uiState;
            Object value = flow.getValue();
            PlaylistUiState updatedState = PlaylistUiState.copy(
                (PlaylistUiState) value, true, false, null, 14
            );
            if (flow.compareAndSet(value, updatedState)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
