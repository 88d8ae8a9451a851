/*
 * Supplies route content for SettingsScreens.SettingsScreen from six remembered callbacks. The
 * first replace group holds four built on the stored controller: three NavAction instances with
 * arguments 14 to 16, and a ReturnCallback. The second group holds a CallbackAdapter around the
 * outer callback and a fourth NavAction. Remember semantics keep every object stable across
 * recompositions, so the screen sees new lambdas only when a controller or callback check reports
 * a change.
 */
package app.home;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions.CallbackAdapter;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;
import app.onboarding.forms.SettingsScreens;

public final class SettingsNavComposable implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function1 callback;

    public SettingsNavComposable(NavHostController navHostController, kotlin.jvm.functions.Function1 function1) {
        this.navController = navHostController;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        g.f_2.s((Number) obj4, composable, "$this$composable", it, "it");
        Composer $composer2 = (Composer) $composer;
        $composer2.startReplaceGroup(-1005284129);
        NavHostController navHostController = this.navController;
        boolean tmp3_changed = $composer2.changedInstance(navHostController);
        Object value$iv = $composer2.rememberedValue();
        // Shared comparison value for the six slot checks below.
        Object empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new NavAction(navHostController, 14);
            $composer2.updateRememberedValue(value$iv);
        }
        // Each later slot in this group gets its own call with a distinct key, and that call's
        // flag, with the slot check, alone decides whether the slot is rebuilt.
        boolean tmp10_changed = g.f_2.u($composer2, false, -1005292403, navHostController);
        Object value$iv2 = $composer2.rememberedValue();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new NavAction(navHostController, 15);
            $composer2.updateRememberedValue(value$iv2);
        }
        boolean tmp17_changed = g.f_2.u($composer2, false, -1005273327, navHostController);
        Object value$iv3 = $composer2.rememberedValue();
        if (tmp17_changed || value$iv3 == empty) {
            value$iv3 = new NavAction(navHostController, 16);
            $composer2.updateRememberedValue(value$iv3);
        }
        boolean tmp24_changed = g.f_2.u($composer2, false, -1005261185, navHostController);
        Object value$iv4 = $composer2.rememberedValue();
        if (tmp24_changed || value$iv4 == empty) {
            value$iv4 = new ReturnCallback(navHostController, 10);
            $composer2.updateRememberedValue(value$iv4);
        }
        $composer2.endReplaceGroup();
        $composer2.startReplaceGroup(-1005248604);
        kotlin.jvm.functions.Function1 function1 = this.callback;
        // Equality-based check: an equal callback keeps the existing CallbackAdapter with argument
        // 10.
        boolean tmp31_changed = $composer2.changed(function1);
        Object value$iv5 = $composer2.rememberedValue();
        if (tmp31_changed || value$iv5 == empty) {
            value$iv5 = new CallbackAdapter(10, function1);
            $composer2.updateRememberedValue(value$iv5);
        }
        boolean tmp38_changed = g.f_2.u($composer2, false, -1005242905, navHostController);
        Object value$iv6 = $composer2.rememberedValue();
        if (tmp38_changed || value$iv6 == empty) {
            value$iv6 = new NavAction(navHostController, 17);
            $composer2.updateRememberedValue(value$iv6);
        }
        $composer2.endReplaceGroup();
        // Argument order: three Function0 NavActions, then the ReturnCallback and CallbackAdapter
        // as Function1, and finally the NavAction with argument 17 as Function0.
        SettingsScreens.SettingsScreen(null, (kotlin.jvm.functions.Function0) value$iv, (kotlin.jvm.functions.Function0) value$iv2, (kotlin.jvm.functions.Function0) value$iv3, (kotlin.jvm.functions.Function1) value$iv4, (kotlin.jvm.functions.Function1) value$iv5, (kotlin.jvm.functions.Function0) value$iv6, $composer2, 0, 1);
        return kotlin.Unit.INSTANCE;
    }
}
