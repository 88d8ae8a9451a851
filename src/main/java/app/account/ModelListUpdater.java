package app.account;

import app.ui.util.ResultKt;

import com.calvazo.android.common_networking.remote.session.Model;

import continuations.SuspendLambda;

import flow.MutableStateFlow;

import java.util.List;

import core.Unit;

/**
 * Stores the name of the first model in the list as the model name in uiState.
 */
public final class ModelListUpdater extends SuspendLambda implements functions.SuspendFunction2 {
    public final AccountViewModel viewModel;
    public Object models;

    public ModelListUpdater(AccountViewModel accountViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final coroutines.Continuation create(Object object, coroutines.Continuation continuation) {
        ModelListUpdater modelListUpdater = new ModelListUpdater(this.viewModel, continuation);
        modelListUpdater.models = object;
        return modelListUpdater;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A non-List argument throws ClassCastException. The body then runs straight through
        // without suspending.
        ModelListUpdater modelListUpdater = (ModelListUpdater)this.create((List)object, (coroutines.Continuation)object2);
        Unit unit = Unit.INSTANCE;
        modelListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        UiState uiState;
        Object value;
        Object object2;
        ResultKt.throwOnFailure(object);
        List list = (List)this.models;
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        // Retries until compareAndSet succeeds against the value the copy was built from, so
        // concurrent writers are not overwritten.
        do {
            value = mutableStateFlow.getValue();
            uiState = (UiState)value;
            // Only the first element is read, and the rest of the list is ignored.
            Model model = (Model)collections.ListUtils.first(list);
            String modelName = model.getName();
            object2 = UiState.copy(uiState, null, modelName, false, null, false, null, 243);
        } while (!mutableStateFlow.compareAndSet(value, object2));
        return Unit.INSTANCE;
    }
}
