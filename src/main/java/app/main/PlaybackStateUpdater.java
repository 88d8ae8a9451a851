/*
 * Coroutine body that stores a ThemeMode into the view model's UI state and then completes at
 * once. create places the incoming theme in state on a new instance, and invoke casts its argument
 * to ThemeMode and runs that instance. The write goes through a compare-and-set loop on the shared
 * uiState flow.
 */
package app.main;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.prefs.ThemeMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlaybackStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create. A copy made by invoke therefore always carries the ThemeMode passed
     * in.
     */
    public Object state;
    public final MainViewModel viewModel;

    public PlaybackStateUpdater(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override 
    public final Continuation create(Object value, Continuation continuation) {
        PlaybackStateUpdater updater = new PlaybackStateUpdater(this.viewModel, continuation);
        updater.state = value;
        return updater;
    }

    @Override 
    public final Object invoke(Object value, Object continuation) {
        return ((PlaybackStateUpdater) create((ThemeMode) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before the theme is applied.
        kotlin.ResultKt.throwOnFailure(obj);
        ThemeMode themeMode = (ThemeMode) this.state;
        MainViewModel viewModel = this.viewModel;
        MutableStateFlow stateFlow;
        Object object, o;
        // Retries until compareAndSet succeeds. Every attempt rebuilds the copy from the latest
        // value, so a concurrent change to another field is kept.
        do {
            stateFlow = viewModel.uiState;
            object = stateFlow.getValue();
            o = UiState.copy((UiState) object, false, null, false, null, false, themeMode, 2047);
        } while (!stateFlow.compareAndSet(object, o));
        return Unit.INSTANCE;
    }

}
