/*
 * Supplies a route's content by remembering three callbacks and handing them to Db.a_2.c. A
 * ReturnCallback and a NavAction are built on the stored controller, and a CallbackAdapter wraps
 * the outer callback. Remember semantics keep each object stable across recompositions until the
 * controller identity or the callback's equality changes. The slot reads follow a fixed order
 * across two replace groups.
 */
package app.home;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions.CallbackAdapter;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;

public final class ProfileNavComposable2 implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function1 callback;

    public ProfileNavComposable2(NavHostController navHostController, kotlin.jvm.functions.Function1 function1) {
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
        $composer2.startReplaceGroup(-1005319841);
        NavHostController navHostController = this.navController;
        // A new controller object rebuilds the ReturnCallback with argument 9; the same object
        // reuses the stored instance unless the slot holds L0.l_2.a.
        boolean tmp3_changed = $composer2.changedInstance(navHostController);
        Object value$iv = $composer2.rememberedValue();
        Object empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new ReturnCallback(navHostController, 9);
            $composer2.updateRememberedValue(value$iv);
        }
        $composer2.endReplaceGroup();
        $composer2.startReplaceGroup(-1005307260);
        kotlin.jvm.functions.Function1 function1 = this.callback;
        // changed compares with equals, so swapping in an equal callback keeps the existing
        // CallbackAdapter.
        boolean tmp10_changed = $composer2.changed(function1);
        Object value$iv2 = $composer2.rememberedValue();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new CallbackAdapter(9, function1);
            $composer2.updateRememberedValue(value$iv2);
        }
        boolean tmp17_changed = g.f_2.u($composer2, false, -1005301736, navHostController);
        Object value$iv3 = $composer2.rememberedValue();
        if (tmp17_changed || value$iv3 == empty) {
            value$iv3 = new NavAction(navHostController, 13);
            $composer2.updateRememberedValue(value$iv3);
        }
        $composer2.endReplaceGroup();
        // Parameter order: the ReturnCallback, then the CallbackAdapter, both as Function1, then
        // the NavAction as Function0.
        Db.a_2.c(null, (kotlin.jvm.functions.Function1) value$iv, (kotlin.jvm.functions.Function1) value$iv2, (kotlin.jvm.functions.Function0) value$iv3, $composer2, 0, 1);
        return kotlin.Unit.INSTANCE;
    }
}
