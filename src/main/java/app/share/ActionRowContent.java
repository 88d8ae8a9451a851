/*
 * Holds a row's captured content callback, result callback and theme, and on invoke passes them
 * with the composer to one of two row composables. Which constructor is used fixes the variant.
 * The overload taking the theme first sets 0, which calls DrawableResolver.actionRow. The overload
 * taking the theme last sets 1, which calls Preconditions.actionRowAlt.
 */
package app.share;

import app.ui.compose.ConnectivityChecker;

import base.Unit;

import com.google.android.gms.internal.measurement.DrawableResolver;

import continuation.Preconditions;

import functions.ClickCallback;
import functions.Function1;
import functions.Function2;

import runtime.Composer;
import runtime.FlowCoroutineUtils;

public final class ActionRowContent implements Function2 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final ClickCallback $content;
    public final Function1 $onResult;
    public final ConnectivityChecker $theme;

    /**
     * The trailing int is not stored, and only the parameter order tells the two constructors
     * apart.
     */
    public ActionRowContent(ConnectivityChecker theme, ClickCallback content, Function1 onResult, int i) {
        this.variant = 0;
        this.$theme = theme;
        this.$content = content;
        this.$onResult = onResult;
    }

    public ActionRowContent(ClickCallback content, Function1 onResult, ConnectivityChecker theme, int i) {
        this.variant = 1;
        this.$content = content;
        this.$onResult = onResult;
        this.$theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        int i = this.variant;
        // The second argument is unboxed and then dropped, but it must still be an Integer or the
        // cast fails.
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        switch (i) {
            case 0:
                DrawableResolver.actionRow(FlowCoroutineUtils.updateChangedFlags(49), this.$content, this.$onResult, this.$theme, composer);
                return Unit.INSTANCE;
            // Every variant other than 0 lands here, although the constructors only ever set 1.
            default:
                int iV = FlowCoroutineUtils.updateChangedFlags(1);
                Function1 function1 = this.$onResult;
                ConnectivityChecker connectivityChecker = this.$theme;
                Preconditions.actionRowAlt(iV, this.$content, function1, connectivityChecker, composer);
                return Unit.INSTANCE;
        }
    }
}
