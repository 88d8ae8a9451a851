/*
 * Runs one of three view model actions, chosen by kind when invoke is called.
 */
package app.account;

import androidx.lifecycle.ViewModelKt;

import app.playback.MediaManager;

import kotlin.Unit;

public final class ViewModelAction implements kotlin.jvm.functions.Function0<Object> {
    public final AccountViewModel viewModel;
    public final int kind;

    public ViewModelAction(AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 reset the UI state. Kind 2 hands a new ViewModelTask to Nb.B_2.t. Every
        // other value, such as 3 or -1, resets the media manager first and then hands a new
        // CreateUiState to Nb.B_2.t.
        switch (kind) {
            case 0:
            case 1:
                viewModel.resetUiState();
                return Unit.INSTANCE;
            case 2: {
                AccountViewModel viewModel = this.viewModel;
                // When viewModel is null, kind 2 and the default case do nothing and still return
                // Unit.
                if (viewModel != null) {
                    Nb.B_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new ViewModelTask(viewModel, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                AccountViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ((MediaManager) viewModel.getMediaManager()).reset();
                    Nb.B_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new CreateUiState(viewModel, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
