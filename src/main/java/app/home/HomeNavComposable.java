/*
 * Supplies the content for one navigation route by wiring two navigation controllers into a2_2.b.
 * A ReturnCallback on the first controller sits in its own replace group. A second group holds a
 * ReturnCallback and two NavAction instances built on the parent controller, plus a JsonConfig.
 * Each is remembered so recompositions reuse it. Every lambda is rebuilt only when its check
 * reports a change or its slot still holds L0.l_2.a.
 */
package app.home;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.layout.flow.JsonConfig;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;

import com.google.android.gms.internal.measurement.a2_2;

public final class HomeNavComposable implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    /**
     * Second controller; every remembered value in the second replace group except the JsonConfig
     * is built on it.
     */
    public final NavHostController parentNavController;

    public HomeNavComposable(NavHostController navHostController, NavHostController navHostController2) {
        this.navController = navHostController;
        this.parentNavController = navHostController2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        g.f_2.s((Number) obj4, composable, "$this$composable", it, "it");
        Composer $composer2 = (Composer) $composer;
        $composer2.startReplaceGroup(-1005434324);
        NavHostController navHostController = this.navController;
        // Only this controller's identity gates the first ReturnCallback, so a change to the
        // parent controller leaves it in place.
        boolean tmp4_changed = $composer2.changedInstance(navHostController);
        Object value$iv = $composer2.rememberedValue();
        Object empty = L0.l_2.a;
        if (tmp4_changed || value$iv == empty) {
            value$iv = new ReturnCallback(navHostController, 4);
            $composer2.updateRememberedValue(value$iv);
        }
        $composer2.endReplaceGroup();
        $composer2.startReplaceGroup(-1005428212);
        NavHostController navHostController2 = this.parentNavController;
        boolean tmp11_changed = $composer2.changedInstance(navHostController2);
        Object value$iv2 = $composer2.rememberedValue();
        if (tmp11_changed || value$iv2 == empty) {
            value$iv2 = new ReturnCallback(navHostController2, 5);
            $composer2.updateRememberedValue(value$iv2);
        }
        boolean tmp18_changed = g.f_2.u($composer2, false, -1005371225, navHostController2);
        Object value$iv3 = $composer2.rememberedValue();
        if (tmp18_changed || value$iv3 == empty) {
            value$iv3 = new NavAction(navHostController2, 7);
            $composer2.updateRememberedValue(value$iv3);
        }
        boolean tmp25_changed = g.f_2.u($composer2, false, -1005415023, navHostController2);
        Object value$iv4 = $composer2.rememberedValue();
        if (tmp25_changed || value$iv4 == empty) {
            value$iv4 = new NavAction(navHostController2, 8);
            $composer2.updateRememberedValue(value$iv4);
        }
        // JsonConfig(8) takes no controller, yet its rebuild check is still passed the parent
        // controller.
        boolean tmp32_changed = g.f_2.u($composer2, false, -1005402158, navHostController2);
        Object value$iv5 = $composer2.rememberedValue();
        if (tmp32_changed || value$iv5 == empty) {
            value$iv5 = new JsonConfig(8);
            $composer2.updateRememberedValue(value$iv5);
        }
        $composer2.endReplaceGroup();
        // Argument order matters: two Function1 callbacks, two Function0 actions, then the
        // JsonConfig as a Function1, all cast from the remembered Object slots.
        a2_2.b(null, (kotlin.jvm.functions.Function1) value$iv, (kotlin.jvm.functions.Function1) value$iv2, (kotlin.jvm.functions.Function0) value$iv3, (kotlin.jvm.functions.Function0) value$iv4, (kotlin.jvm.functions.Function1) value$iv5, $composer2, 0);
        return kotlin.Unit.INSTANCE;
    }
}
