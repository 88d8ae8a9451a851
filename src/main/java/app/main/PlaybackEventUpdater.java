package app.main;

import kotlinx.coroutines.flow.MutableStateFlow;

import errordialog.ErrorDialogMessage;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that writes an ErrorDialogMessage, together with a true flag, into the view
 * model's UI state, and completes without suspending. create puts the incoming message into event
 * on a fresh instance. invoke casts its first argument to ErrorDialogMessage and runs that
 * instance. The update uses a compare-and-set loop on the uiState flow.
 */
public final class PlaybackEventUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only through create. invokeSuspend casts it back to ErrorDialogMessage.
     */
    public Object event;
    public final MainViewModel viewModel;

    public PlaybackEventUpdater(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override 
    public final Continuation create(Object value, Continuation continuation) {
        PlaybackEventUpdater playbackEventUpdater = new PlaybackEventUpdater(this.viewModel, continuation);
        playbackEventUpdater.event = value;
        return playbackEventUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-ErrorDialogMessage argument fails this cast before any state changes.
        return ((PlaybackEventUpdater) create((ErrorDialogMessage) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result so that no state update happens in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        ErrorDialogMessage errorDialogMessage = (ErrorDialogMessage) this.event;
        MainViewModel viewModel = this.viewModel;
        MutableStateFlow stateFlow;
        Object object, o;
        // Each pass rebuilds the copy from the freshly read value. compareAndSet fails only if
        // another writer changed the state since getValue, and then the loop repeats.
        do {
            stateFlow = viewModel.uiState;
            object = stateFlow.getValue();
            o = UiState.copy((UiState) object, false, null, true, errorDialogMessage, false, null, 4071);
        } while (!stateFlow.compareAndSet(object, o));
        return Unit.INSTANCE;
    }

}
