/*
 * Supplies route content by building two ReturnCallback instances and a NavAction on the stored
 * controller, plus a CallbackAdapter around the outer callback, and passing all four to
 * AuthState.LibraryScreen. Remember semantics give the screen the same objects across
 * recompositions until the controller identity or the callback's equality changes. The first
 * replace group holds the two controller-based callbacks; the second holds the adapter and the
 * NavAction.
 */
package app.home;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions.CallbackAdapter;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;
import library.AuthState;

public final class LibraryNavComposable implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function1 callback;

    public LibraryNavComposable(NavHostController navHostController, kotlin.jvm.functions.Function1 function1) {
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
        $composer2.startReplaceGroup(-1005358113);
        NavHostController navHostController = this.navController;
        // Identity check: a new NavHostController object discards the ReturnCallback with argument
        // 7 and builds a fresh one.
        boolean tmp3_changed = $composer2.changedInstance(navHostController);
        Object value$iv = $composer2.rememberedValue();
        Object empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new ReturnCallback(navHostController, 7);
            $composer2.updateRememberedValue(value$iv);
        }
        boolean tmp10_changed = g.f_2.u($composer2, false, -1005339687, navHostController);
        Object value$iv2 = $composer2.rememberedValue();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new ReturnCallback(navHostController, 8);
            $composer2.updateRememberedValue(value$iv2);
        }
        $composer2.endReplaceGroup();
        $composer2.startReplaceGroup(-1005345532);
        kotlin.jvm.functions.Function1 function1 = this.callback;
        // Equality check on the callback, so an equal replacement keeps the CallbackAdapter with
        // argument 8.
        boolean tmp18_changed = $composer2.changed(function1);
        Object value$iv3 = $composer2.rememberedValue();
        if (tmp18_changed || value$iv3 == empty) {
            value$iv3 = new CallbackAdapter(8, function1);
            $composer2.updateRememberedValue(value$iv3);
        }
        boolean tmp25_changed = g.f_2.u($composer2, false, -1005329544, navHostController);
        Object value$iv4 = $composer2.rememberedValue();
        if (tmp25_changed || value$iv4 == empty) {
            value$iv4 = new NavAction(navHostController, 12);
            $composer2.updateRememberedValue(value$iv4);
        }
        $composer2.endReplaceGroup();
        // Three Function1 values and one Function0 are passed in the order they were remembered.
        AuthState.LibraryScreen(null, (kotlin.jvm.functions.Function1) value$iv, (kotlin.jvm.functions.Function1) value$iv2, (kotlin.jvm.functions.Function1) value$iv3, (kotlin.jvm.functions.Function0) value$iv4, $composer2, 0);
        return kotlin.Unit.INSTANCE;
    }
}
