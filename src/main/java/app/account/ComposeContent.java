package app.account;

import app.ui.compose.ButtonComponent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Renders one button with errorState as its content. Its click runs an AccountActions bound
 * to the view model and the three captured states.
 */
public final class ComposeContent
        implements Function2 {
    public final MutableState titleState;
    public final MutableState bodyState;
    public final MutableState footerState;
    public final AccountViewModel viewModel;

    public ComposeContent(AccountViewModel accountViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.viewModel = accountViewModel;
        this.titleState = mutableState;
        this.bodyState = mutableState2;
        this.footerState = mutableState3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // The body runs unless bits 0 and 1 of n equal 2 and the composer is skipping. For example, n = 6
        // (binary 110) has low bits equal to 2.
        if ((n & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(1088253691);
            boolean bl = composerImpl.changedInstance(this.viewModel);
            Object object3 = composerImpl.rememberedValue();
            // Create the click callback once and reuse it until the view model changes
            if (bl || object3 == Composer.Companion.getEmpty()) {
                object = this.titleState;
                object2 = this.bodyState;
                object3 = this.footerState;
                // The callback is created with kind 0 and captures all three states. It is stored
                // so that later passes can read it back as the remembered value.
                AccountActions contentClickCallback = new AccountActions(0, this.viewModel, (MutableState)object, (MutableState)object2, (MutableState)object3);
                composerImpl.updateRememberedValue(contentClickCallback);
                object3 = contentClickCallback;
            }
            Function0 clickCallback = (Function0)object3;
            composerImpl.endReplaceGroup();
            // The click callback is the only dynamic argument. The remaining arguments are fixed
            // for every render.
            ButtonComponent.render(clickCallback, null, false, null, null, null, StateConstants.errorState, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
