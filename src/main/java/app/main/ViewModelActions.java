/*
 * Zero-argument callback whose behaviour is chosen by actionId. Id 0 rewrites the UI state through
 * a compare-and-set loop, id 1 and every unknown id dismiss the app review dialog, and id 2 starts
 * CreateUiState in the view model's scope. Each branch returns Unit.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

public final class ViewModelActions implements Function0 {
    public final int actionId;
    public final MainViewModel viewModel;

    public ViewModelActions(MainViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                MainViewModel viewModel = this.viewModel;
                MutableStateFlow stateFlow;
                Object object, o;
                // Retries until no other writer has replaced the state between the read and
                // compareAndSet.
                do {
                    stateFlow = viewModel.uiState;
                    object = stateFlow.getValue();
                    o = UiState.copy((UiState) object, false, null, false, null, false, null, 4087);
                } while (!stateFlow.compareAndSet(object, o));
                return Unit.INSTANCE;
            }
            case 1:
                this.viewModel.dismissAppReviewDialog();
                return Unit.INSTANCE;
            case 2: {
                MainViewModel viewModel = this.viewModel;
                // The work runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                Nb.B_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new CreateUiState(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            // Ids outside 0 to 2, for example 3 or -1, land here and behave exactly like 1.
            default:
                this.viewModel.dismissAppReviewDialog();
                return Unit.INSTANCE;
        }
    }

}
