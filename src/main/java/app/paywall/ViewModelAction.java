/*
 * No-argument callback that calls the view model's onActionClicked and returns Unit.INSTANCE; kind
 * 0 and every other kind make the same call.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0<Object> {
    public final int kind;
    public final BillingViewModel viewModel;

    public ViewModelAction(BillingViewModel billingViewModel, int i) {
        this.kind = i;
        this.viewModel = billingViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onActionClicked();
                return Unit.INSTANCE;
            default:
                this.viewModel.onActionClicked();
                return Unit.INSTANCE;
        }
    }
}
