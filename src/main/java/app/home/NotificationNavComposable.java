package app.home;

import L0.Y_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions.CallbackAdapter;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;

/**
 * Notification destination content, laid out the same way as the profile entry but with its own
 * callback codes.
 */
public final class NotificationNavComposable implements Cb.p_2 {
    public final NavHostController navController;
    public final Cb.k callback;

    public NotificationNavComposable(NavHostController navHostController, Cb.k function1) {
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
        $composer2.U(-1005229761);
        NavHostController navHostController = this.navController;
        // Rebuilt only when the controller changes or the slot is still empty on first
        // composition.
        boolean tmp3_changed = $composer2.h(navHostController);
        Object value$iv = $composer2.K();
        Y_2 empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new ReturnCallback(navHostController, 11);
            $composer2.e0(value$iv);
        }
        $composer2.p(false);
        $composer2.U(-1005217180);
        Cb.k function1 = this.callback;
        // Keyed on callback equality, so passing an equal lambda again keeps the existing adapter.
        boolean tmp10_changed = $composer2.f(function1);
        Object value$iv2 = $composer2.K();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new CallbackAdapter(11, function1);
            $composer2.e0(value$iv2);
        }
        boolean tmp17_changed = g.f_2.u($composer2, false, -1005211656, navHostController);
        Object value$iv3 = $composer2.K();
        if (tmp17_changed || value$iv3 == empty) {
            value$iv3 = new NavAction(navHostController, 18);
            $composer2.e0(value$iv3);
        }
        $composer2.p(false);
        // The trailing 1 sets the default flag, so the first argument passed as null takes its
        // default value.
        Db.a_2.c(null, (Cb.k) value$iv, (Cb.k) value$iv2, (Cb.a_2) value$iv3, $composer2, 0, 1);
        return ob.E_2.a;
    }
}
