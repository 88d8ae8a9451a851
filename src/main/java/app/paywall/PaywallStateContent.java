/*
 * Restart callback for the PlanScreen composable. It stores the view model, six click callbacks
 * and the changed flags from the original call, and each time it is invoked with a composer it
 * calls PlanScreenKt.PlanScreen again with the same arguments.
 */
package app.paywall;

import app.core.UnitValue;
import app.functions.Callback2;
import app.functions.ClickCallback;

import app.runtime.FlowCoroutineUtils;
import app.runtime.UiComposer;

public final class PaywallStateContent implements Callback2 {
    public final BillingViewModel viewModel;
    public final ClickCallback onRestore;
    public final ClickCallback onPurchase;
    public final ClickCallback onRestorePurchases;
    public final ClickCallback onClose;
    public final ClickCallback onDismiss;
    public final ClickCallback onRetry;
    /**
     * Captured once and never modified, so every invocation starts from the same flags.
     */
    public final int changedFlags;

    public PaywallStateContent(BillingViewModel viewModel, ClickCallback onRestore, ClickCallback onPurchase,
            ClickCallback onRestorePurchases, ClickCallback onClose, ClickCallback onDismiss,
            ClickCallback onRetry, int changedFlags) {
        this.viewModel = viewModel;
        this.onRestore = onRestore;
        this.onPurchase = onPurchase;
        this.onRestorePurchases = onRestorePurchases;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets the lowest bit before passing the flags through
        // FlowCoroutineUtils.updateChangedFlags; the second argument of invoke is not used.
        int updatedFlags = FlowCoroutineUtils.updateChangedFlags(this.changedFlags | 1);
        PlanScreenKt.PlanScreen(this.viewModel, this.onRestore, this.onPurchase,
                this.onRestorePurchases, this.onClose, this.onDismiss, this.onRetry,
                (UiComposer) composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
