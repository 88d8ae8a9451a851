package app.home;

import L0.Y_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions.CallbackAdapter;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;
import extra.ExtraScreen;

/**
 * Extra destination content: two navigation actions, an adapter around the caller's callback, and
 * a back callback.
 */
public final class ExtraNavComposable implements Cb.p_2 {
    public final NavHostController navController;
    public final Cb.k callback;

    public ExtraNavComposable(NavHostController navHostController, Cb.k function1) {
        this.navController = navHostController;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        j0.j_2 composable = (j0.j_2) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        L0.m_2 $composer = (L0.m_2) obj3;
        g.f_2.s((Number) obj4, composable, "$this$composable", it, "it");
        L0.r_2 $composer2 = (L0.r_2) $composer;
        $composer2.U(-1005181256);
        NavHostController navHostController = this.navController;
        boolean tmp3_changed = $composer2.h(navHostController);
        Object value$iv = $composer2.K();
        Y_2 empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new NavAction(navHostController, 20);
            $composer2.e0(value$iv);
        }
        // Closes the previous group and opens the next with its own key; keys must stay distinct
        // so cached slots do not mix.
        boolean tmp10_changed = g.f_2.u($composer2, false, -1005176542, navHostController);
        Object value$iv2 = $composer2.K();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new NavAction(navHostController, 21);
            $composer2.e0(value$iv2);
        }
        $composer2.p(false);
        $composer2.U(-1005159900);
        Cb.k function1 = this.callback;
        // Only this adapter depends on the supplied callback; the others depend on the controller.
        boolean tmp17_changed = $composer2.f(function1);
        Object value$iv3 = $composer2.K();
        if (tmp17_changed || value$iv3 == empty) {
            value$iv3 = new CallbackAdapter(12, function1);
            $composer2.e0(value$iv3);
        }
        boolean tmp24_changed = g.f_2.u($composer2, false, -1005154112, navHostController);
        Object value$iv4 = $composer2.K();
        if (tmp24_changed || value$iv4 == empty) {
            value$iv4 = new ReturnCallback(navHostController, 13);
            $composer2.e0(value$iv4);
        }
        $composer2.p(false);
        // The trailing 1 sets the default flag, so the null first argument takes its default.
        ExtraScreen.Show(null, (Cb.a_2) value$iv, (Cb.a_2) value$iv2, (Cb.k) value$iv3, (Cb.k) value$iv4, $composer2, 0, 1);
        return ob.E_2.a;
    }
}
