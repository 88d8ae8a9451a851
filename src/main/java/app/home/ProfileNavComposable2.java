package app.home;

import L0.Y_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions.CallbackAdapter;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;

/**
 * Profile destination content: one back-stack callback, one adapter around the caller's callback,
 * and one navigation action.
 */
public final class ProfileNavComposable2 implements Cb.p_2 {
    public final NavHostController navController;
    public final Cb.k callback;

    public ProfileNavComposable2(NavHostController navHostController, Cb.k function1) {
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
        $composer2.U(-1005319841);
        NavHostController navHostController = this.navController;
        // Rebuilds the callback only when the controller instance changed, so a recomposition does
        // not replace a stable reference.
        boolean tmp3_changed = $composer2.h(navHostController);
        Object value$iv = $composer2.K();
        Y_2 empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new ReturnCallback(navHostController, 9);
            $composer2.e0(value$iv);
        }
        $composer2.p(false);
        $composer2.U(-1005307260);
        Cb.k function1 = this.callback;
        // The adapter is keyed on the supplied callback alone, so a new controller does not
        // rebuild it.
        boolean tmp10_changed = $composer2.f(function1);
        Object value$iv2 = $composer2.K();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new CallbackAdapter(9, function1);
            $composer2.e0(value$iv2);
        }
        boolean tmp17_changed = g.f_2.u($composer2, false, -1005301736, navHostController);
        Object value$iv3 = $composer2.K();
        if (tmp17_changed || value$iv3 == empty) {
            value$iv3 = new NavAction(navHostController, 13);
            $composer2.e0(value$iv3);
        }
        $composer2.p(false);
        // The trailing 1 sets the default flag, so the first parameter (passed as null) uses its
        // default value.
        Db.a_2.c(null, (Cb.k) value$iv, (Cb.k) value$iv2, (Cb.a_2) value$iv3, $composer2, 0, 1);
        return ob.E_2.a;
    }
}
