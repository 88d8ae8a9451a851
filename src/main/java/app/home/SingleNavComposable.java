/*
 * Supplies a route's content to PlaylistPanelKt.PlaylistPanel by passing two remembered callbacks
 * built on the stored controller: a ReturnCallback with argument 12 and a NavAction with argument
 * 19. Both live in one replace group and are reused across recompositions until their change
 * checks call for new instances.
 */
package app.home;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import playlist.PlaylistPanelKt;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;

public final class SingleNavComposable implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;

    public SingleNavComposable(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        g.f_2.s((Number) obj4, composable, "$this$composable", it, "it");
        Composer $composer2 = (Composer) $composer;
        $composer2.startReplaceGroup(-1005197320);
        NavHostController navHostController = this.navController;
        // changedInstance compares identity, so only a different NavHostController object rebuilds
        // the ReturnCallback.
        boolean tmp3_changed = $composer2.changedInstance(navHostController);
        Object value$iv = $composer2.rememberedValue();
        Object empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new ReturnCallback(navHostController, 12);
            $composer2.updateRememberedValue(value$iv);
        }
        boolean tmp10_changed = g.f_2.u($composer2, false, -1005201864, navHostController);
        Object value$iv2 = $composer2.rememberedValue();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new NavAction(navHostController, 19);
            $composer2.updateRememberedValue(value$iv2);
        }
        $composer2.endReplaceGroup();
        // The ReturnCallback goes in as Function1 and the NavAction as Function0; the leading null
        // and trailing 0 are passed through.
        PlaylistPanelKt.PlaylistPanel(null, (kotlin.jvm.functions.Function1) value$iv, (kotlin.jvm.functions.Function0) value$iv2, $composer2, 0);
        return kotlin.Unit.INSTANCE;
    }
}
