/*
 * Writes a received string into the view model's UI state. create stores the string in text on a
 * fresh instance, and invokeSuspend copies it into the state inside a compare-and-set retry loop.
 */
package app.account;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class StringUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;
    public Object text;

    public StringUpdater(AccountViewModel accountViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        StringUpdater stringUpdater = new StringUpdater(this.viewModel, continuation);
        stringUpdater.text = object;
        return stringUpdater;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The argument is cast to String, so a null string is accepted and written as-is.
        StringUpdater stringUpdater = (StringUpdater)this.create((String)object, (kotlin.coroutines.Continuation)object2);
        Unit unit = Unit.INSTANCE;
        stringUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        UiState uiState;
        Object value;
        Object object2;
        ResultKt.throwOnFailure(object);
        String string = (String)this.text;
        MutableStateFlow mutableStateFlow = this.viewModel.getUiState();
        // Each attempt rebuilds the copy from the value just read; if compareAndSet fails because
        // another writer got in first, the loop reads again rather than dropping that change.
        do {
            value = mutableStateFlow.getValue();
            uiState = (UiState)value;
            object2 = UiState.copy(uiState, null, null, false, string, false, null, 223);
        } while (!mutableStateFlow.compareAndSet(value, object2));
        return Unit.INSTANCE;
    }
}
