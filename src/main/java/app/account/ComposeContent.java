package app.account;

import app.ui.compose.ButtonComponent;

import runtime.MutableState;

import core.Unit;

/**
 * Renders one button with errorState as its content. Its click runs a ContentClickCallback bound
 * to the view model and the three captured states.
 */
public final class ComposeContent
        implements functions.SuspendFunction2 {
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
        runtime.Composer composer = (runtime.Composer)object;
        int n = (Integer)object2;
        // The body runs unless bits 0 and 1 of n equal 2 and B() is true. For example, n = 6
        // (binary 110) has low bits equal to 2.
        if ((n & 3) == 2 && ((runtime.ComposerImpl)composer).B()) {
            ((runtime.ComposerImpl)composer).O();
        } else {
            runtime.ComposerImpl composerImpl = (runtime.ComposerImpl)composer;
            composerImpl.U(1088253691);
            boolean bl = composerImpl.h(this.viewModel);
            Object object3 = composerImpl.K();
            // Create the click callback once and reuse it until the view model changes
            if (bl || object3 == runtime.ComposerCompanion.Empty) {
                object = this.titleState;
                object2 = this.bodyState;
                object3 = this.footerState;
                // The callback is created with kind 0 and captures all three states. It is stored
                // with e0 so that later passes can read it back through K.
                ContentClickCallback contentClickCallback = new ContentClickCallback(0, this.viewModel, (MutableState)object, (MutableState)object2, (MutableState)object3);
                composerImpl.e0(contentClickCallback);
                object3 = contentClickCallback;
            }
            functions.ClickCallback clickCallback = (functions.ClickCallback)object3;
            composerImpl.p(false);
            // The click callback is the only dynamic argument. The remaining arguments are fixed
            // for every render.
            ButtonComponent.render(clickCallback, null, false, null, null, null, StateConstants.errorState, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
