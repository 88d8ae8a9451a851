/*
 * Adapts a two-argument call taking a composer and an integer into one call to a2_2.c that passes
 * the stored view model, seven callbacks and two integers. The fields are fixed at construction
 * and forwarded unchanged, except flags, which is adjusted first.
 */
package app.account;

import com.google.android.gms.internal.measurement.a2_2;

import core.Unit;

public final class ScreenContent implements functions.SuspendFunction2 {
    public final functions.ClickCallback onAction;
    public final int mode;
    public final functions.ClickCallback onClick;
    public final functions.ClickCallback onDismiss;
    public final functions.ClickCallback onConfirm;
    public final functions.ClickCallback onSelect;
    public final functions.ClickCallback onRetry;
    public final functions.ClickCallback onBack;
    public final AccountViewModel viewModel;
    public final int flags;

    /**
     * The callback arguments are stored in the same order that invoke later passes them on, so the
     * constructor order must match the order a2_2.c expects.
     */
    public ScreenContent(AccountViewModel accountViewModel, functions.ClickCallback clickCallback, functions.ClickCallback clickCallback2, functions.ClickCallback clickCallback3, functions.ClickCallback clickCallback4, functions.ClickCallback clickCallback5, functions.ClickCallback clickCallback6, functions.ClickCallback clickCallback7, int n, int n2) {
        this.viewModel = accountViewModel;
        this.onClick = clickCallback;
        this.onDismiss = clickCallback2;
        this.onConfirm = clickCallback3;
        this.onSelect = clickCallback4;
        this.onRetry = clickCallback5;
        this.onBack = clickCallback6;
        this.onAction = clickCallback7;
        this.flags = n;
        this.mode = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        runtime.Composer composer = (runtime.Composer)object;
        ((Integer)object2).getClass();
        // Bit 0 is forced on before the flags are passed through updateChangedFlags; for example,
        // flags 6 becomes 7.
        int n = runtime.FlowCoroutineUtils.updateChangedFlags(this.flags | 1);
        functions.ClickCallback clickCallback = this.onAction;
        int n2 = this.mode;
        a2_2.c(this.viewModel, this.onClick, this.onDismiss, this.onConfirm, this.onSelect, this.onRetry, this.onBack, clickCallback, composer, n, n2);
        return Unit.INSTANCE;
    }
}
