/*
 * Sends a dismissal event to a ValidatePhoneNumberViewModel when invoked and returns Unit. The
 * constructor's int picks a branch: 0 runs invokeForResendCodeErrorDialog and any other value runs
 * invokeForValidationErrorDialog. Both branches send the same
 * OnVerificationCodeErrorDialogDismissed singleton, so every selector value has the same effect on
 * the view model.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;

import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEvent;
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel;

import kotlin.Unit;

public final class DismissErrorDialogAction implements Function0<Object> {
    public final int unusedZ;
    /**
     * This is the only target of the event. A null view model makes invoke throw a
     * NullPointerException on either branch.
     */
    public final ValidatePhoneNumberViewModel viewModel;

    public DismissErrorDialogAction(ValidatePhoneNumberViewModel viewModel, int unusedZ) {
        this.unusedZ = unusedZ;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (this.unusedZ) {
            case 0:
                return this.invokeForResendCodeErrorDialog();
            default:
                return this.invokeForValidationErrorDialog();
        }
    }

    private Object invokeForResendCodeErrorDialog() {
        // The event is a shared singleton instance, so repeated invocations send the identical
        // object each time.
        LoginValidatePhoneNumberScreenEvent.OnVerificationCodeErrorDialogDismissed dismissed = LoginValidatePhoneNumberScreenEvent.OnVerificationCodeErrorDialogDismissed.INSTANCE;
        this.viewModel.sendEvent(dismissed);
        return Unit.INSTANCE;
    }

    private Object invokeForValidationErrorDialog() {
        LoginValidatePhoneNumberScreenEvent.OnVerificationCodeErrorDialogDismissed dismissed = LoginValidatePhoneNumberScreenEvent.OnVerificationCodeErrorDialogDismissed.INSTANCE;
        this.viewModel.sendEvent(dismissed);
        return Unit.INSTANCE;
    }
}
