package app.home;

import L0.Y_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.util.AppUtils;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;

/**
 * Single-controller destination that shows the playlist panel with a back callback and one action.
 */
public final class SingleNavComposable implements Cb.p_2 {
    public final NavHostController navController;

    public SingleNavComposable(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        j0.j_2 composable = (j0.j_2) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        L0.m_2 $composer = (L0.m_2) obj3;
        g.f_2.s((Number) obj4, composable, "$this$composable", it, "it");
        L0.r_2 $composer2 = (L0.r_2) $composer;
        $composer2.U(-1005197320);
        NavHostController navHostController = this.navController;
        // Cached until the controller changes, so the panel receives a stable callback across
        // recompositions.
        boolean tmp3_changed = $composer2.h(navHostController);
        Object value$iv = $composer2.K();
        Y_2 empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new ReturnCallback(navHostController, 12);
            $composer2.e0(value$iv);
        }
        // Closes the previous group and opens the second one; this callback is keyed on the same
        // controller.
        boolean tmp10_changed = g.f_2.u($composer2, false, -1005201864, navHostController);
        Object value$iv2 = $composer2.K();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new NavAction(navHostController, 19);
            $composer2.e0(value$iv2);
        }
        $composer2.p(false);
        // Passes the one-argument callback first, then the no-argument action.
        AppUtils.PlaylistPanel(null, (Cb.k) value$iv, (Cb.a_2) value$iv2, $composer2, 0);
        return ob.E_2.a;
    }
}
