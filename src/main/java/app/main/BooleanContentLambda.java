/*
 * Composable content callback that draws MainScreen using the captured view model and enabled flag
 * on the composer it is given, then returns Unit.
 */
package app.main;

import kotlin.jvm.functions.Function2;

import app.screens.MainScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class BooleanContentLambda implements Function2 {
    public final MainViewModel viewModel;
    public final boolean enabled;

    /**
     * changedBits is accepted here but not stored. invoke always passes the result of L0.d_2.V(1)
     * instead of it.
     */
    public BooleanContentLambda(MainViewModel viewModel, boolean enabled, int changedBits) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override 
    public final Object invoke(Object composer, Object changed) {
        Composer composerHandle = (Composer) composer;
        ((Integer) changed).getClass();
        int n = L0.d_2.V(1);
        MainScreenKt.MainScreen(this.viewModel, this.enabled, composerHandle, n);
        return Unit.INSTANCE;
    }

}
