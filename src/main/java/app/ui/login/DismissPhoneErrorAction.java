/*
 * A callback that, when invoked, sends the DismissPhoneErrorDialog event to the phone-number login
 * screen's view model and returns Unit.INSTANCE. Both switch branches send the same event, so
 * every kind value has the same effect. The view model reference is held for the life of the
 * action.
 */
package app.ui.login;

import kotlin.jvm.functions.Function0;

import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEvent;
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel;

import kotlin.Unit;

public final class DismissPhoneErrorAction implements Function0<Object> {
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
                // The event is a singleton INSTANCE, so repeated invokes send the same object each
                // time.
                loginPhoneNumberScreenViewModel.sendEvent(LoginPhoneNumberScreenEvent.DismissPhoneErrorDialog.INSTANCE);
                return Unit.INSTANCE;
            default:
                loginPhoneNumberScreenViewModel.sendEvent(LoginPhoneNumberScreenEvent.DismissPhoneErrorDialog.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
