/*
 * Captures a colour scheme, a selected state, a title and three callbacks, and on invoke passes
 * them with the composer to HomeUiState.content.
 */
package app.share;

import analytics.core.HomeUiState;

import app.ui.compose.ConnectivityChecker;

import base.Unit;

import functions.ClickCallback;
import functions.Function1;
import functions.Function2;

import runtime.Composer;
import runtime.FlowCoroutineUtils;

public final class ShareOptionsContent implements Function2 {
    public final ConnectivityChecker $colors;
    public final Function1 $onClick;
    public final ClickCallback $onConfirm;
    public final ClickCallback $onDismiss;
    public final int $padding;
    public final boolean $selected;
    public final int $size;
    public final String $title;

    /**
     * Despite their names, $size and $padding are used only as integer arguments, one to the flag
     * computation and one to content.
     */
    public ShareOptionsContent(ConnectivityChecker colorScheme, boolean selected, String str, Function1 function1, ClickCallback onDismissRequest, ClickCallback confirmButton, int i, int i2) {
        this.$colors = colorScheme;
        this.$selected = selected;
        this.$title = str;
        this.$onClick = function1;
        this.$onDismiss = onDismissRequest;
        this.$onConfirm = confirmButton;
        this.$size = i;
        this.$padding = i2;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // OR-ing in 1 sets the lowest bit whatever $size holds before updateChangedFlags: 0
        // becomes 1, 6 becomes 7, and 7 stays 7.
        int iV = FlowCoroutineUtils.updateChangedFlags(this.$size | 1);
        ClickCallback confirmButton = this.$onConfirm;
        int i = this.$padding;
        // $padding is passed last, after the computed flags.
        HomeUiState.content(this.$colors, this.$selected, this.$title, this.$onClick, this.$onDismiss, confirmButton, composer, iV, i);
        return Unit.INSTANCE;
    }
}
