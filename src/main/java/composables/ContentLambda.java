/*
 * Compose content block that forwards its captured modifier, state flag and two long values,
 * together with the composer it is invoked with, to AppUtils.StatusBanner.
 */
package composables;

import functions.SuspendFunction2;

import runtime.Composer;
import runtime.FlowCoroutineUtils;

import ui.ModifierChain;

import app.onboarding.forms.AppUtils;

import core.Unit;

public final class ContentLambda implements SuspendFunction2 {
    public final ModifierChain $modifier;
    public final Boolean $state;
    public final long $text;
    public final long $title;

    public ContentLambda(ModifierChain modifierChain, Boolean bool, long text, long title, int i) {
        this.$modifier = modifierChain;
        this.$state = bool;
        this.$text = text;
        this.$title = title;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change flags passed on come from updateChangedFlags(7), not from the second
        // argument; that argument is only cast to Integer, which throws if it is null or of
        // another type.
        int changed = FlowCoroutineUtils.updateChangedFlags(7);
        Boolean bool = this.$state;
        AppUtils.StatusBanner(this.$modifier, bool, this.$text, this.$title, composer, changed);
        return Unit.INSTANCE;
    }
}
