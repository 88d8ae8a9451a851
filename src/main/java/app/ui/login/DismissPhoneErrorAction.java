package app.ui.login;

import Cb.a_2;

import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEvent;
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel;

import ob.E_2;

/**
 * Both kinds send the same DismissPhoneErrorDialog event, so kind has no effect on what happens.
 * The event goes to the view model through onEvent each time the action is invoked, and invoking
 * it twice sends it twice.
 */
public final class DismissPhoneErrorAction implements a_2 {
    public final int kind;
    public final LoginPhoneNumberScreenViewModel presenter;

    public DismissPhoneErrorAction(LoginPhoneNumberScreenViewModel loginPhoneNumberScreenViewModel, int kind) {
        this.kind = kind;
        this.presenter = loginPhoneNumberScreenViewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        LoginPhoneNumberScreenViewModel loginPhoneNumberScreenViewModel = this.presenter;
        switch (kind) {
            case 0:
                loginPhoneNumberScreenViewModel.onEvent(LoginPhoneNumberScreenEvent.DismissPhoneErrorDialog.INSTANCE);
                return E_2.a;
            default:
                loginPhoneNumberScreenViewModel.onEvent(LoginPhoneNumberScreenEvent.DismissPhoneErrorDialog.INSTANCE);
                return E_2.a;
        }
    }
}
