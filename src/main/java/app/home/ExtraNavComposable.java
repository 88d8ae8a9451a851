/*
 * Builds the content for one navigation route. It turns the stored NavHostController and callback
 * into four remembered lambdas and passes them to ExtraScreen.Show. Two NavAction instances and
 * one ReturnCallback wrap the controller, and a CallbackAdapter wraps the outer callback. Each is
 * kept across recompositions until its check reports a change. The remembered reads happen in a
 * fixed order inside two replace groups, and that order lets each rememberedValue call return the
 * slot written for it.
 */
package app.home;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions.CallbackAdapter;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;
import extra.ExtraScreen;

public final class ExtraNavComposable implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function1 callback;

    public ExtraNavComposable(NavHostController navHostController, kotlin.jvm.functions.Function1 function1) {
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
        $composer2.startReplaceGroup(-1005181256);
        NavHostController navHostController = this.navController;
        boolean tmp3_changed = $composer2.changedInstance(navHostController);
        Object value$iv = $composer2.rememberedValue();
        // Read once and reused as the comparison value for all four remembered slots.
        Object empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new NavAction(navHostController, 20);
            $composer2.updateRememberedValue(value$iv);
        }
        // The returned flag, together with the slot check below, decides whether a new NavAction
        // with argument 21 is stored.
        boolean tmp10_changed = g.f_2.u($composer2, false, -1005176542, navHostController);
        Object value$iv2 = $composer2.rememberedValue();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new NavAction(navHostController, 21);
            $composer2.updateRememberedValue(value$iv2);
        }
        $composer2.endReplaceGroup();
        $composer2.startReplaceGroup(-1005159900);
        kotlin.jvm.functions.Function1 function1 = this.callback;
        // changed compares by equality rather than identity, so an equal but distinct callback
        // keeps the existing CallbackAdapter.
        boolean tmp17_changed = $composer2.changed(function1);
        Object value$iv3 = $composer2.rememberedValue();
        if (tmp17_changed || value$iv3 == empty) {
            value$iv3 = new CallbackAdapter(12, function1);
            $composer2.updateRememberedValue(value$iv3);
        }
        boolean tmp24_changed = g.f_2.u($composer2, false, -1005154112, navHostController);
        Object value$iv4 = $composer2.rememberedValue();
        if (tmp24_changed || value$iv4 == empty) {
            value$iv4 = new ReturnCallback(navHostController, 13);
            $composer2.updateRememberedValue(value$iv4);
        }
        $composer2.endReplaceGroup();
        // Arguments follow the order the lambdas were remembered: two Function0 NavActions, then
        // the Function1 adapter and the Function1 ReturnCallback.
        ExtraScreen.Show(null, (kotlin.jvm.functions.Function0) value$iv, (kotlin.jvm.functions.Function0) value$iv2, (kotlin.jvm.functions.Function1) value$iv3, (kotlin.jvm.functions.Function1) value$iv4, $composer2, 0, 1);
        return kotlin.Unit.INSTANCE;
    }
}
