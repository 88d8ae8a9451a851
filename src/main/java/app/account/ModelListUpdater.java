/*
 * Copies the name of the first model in a received list into the view model's UI state. create
 * stores the list in models on a fresh instance, then invokeSuspend reads it and replaces the
 * state through a compare-and-set loop.
 */
package app.account;

import kotlin.ResultKt;

import com.calvazo.android.common_networking.remote.session.Model;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.Unit;

public final class ModelListUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;
    public Object models;

    public ModelListUpdater(AccountViewModel accountViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        ModelListUpdater modelListUpdater = new ModelListUpdater(this.viewModel, continuation);
        modelListUpdater.models = object;
        return modelListUpdater;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a new instance holding the list and runs its body at once.
        // invokeSuspend never suspends, so Unit is returned directly rather than its result.
        ModelListUpdater modelListUpdater = (ModelListUpdater)this.create((List)object, (kotlin.coroutines.Continuation)object2);
        Unit unit = Unit.INSTANCE;
        modelListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        UiState uiState;
        Object value;
        Object object2;
        // Rethrows if the resumed result is a failure; the Unit passed by invoke never is.
        ResultKt.throwOnFailure(object);
        List list = (List)this.models;
        // The session's model list is empty until the session configuration has been fetched;
        // the model stays loading until then.
        if (list.isEmpty()) {
            return Unit.INSTANCE;
        }
        // The read, copy and compareAndSet repeat until no other writer has replaced the value in
        // between, so a concurrent update is never overwritten by a stale copy.
        MutableStateFlow mutableStateFlow = this.viewModel.getUiState();
        do {
            value = mutableStateFlow.getValue();
            uiState = (UiState)value;
            // The empty check above keeps first from throwing NoSuchElementException.
            Model model = (Model)kotlin.collections.CollectionsKt.first(list);
            String modelName = model.getName();
            object2 = UiState.copy(uiState, null, modelName, false, null, false, null, 243);
        } while (!mutableStateFlow.compareAndSet(value, object2));
        return Unit.INSTANCE;
    }
}
