package app.home;

import L0.Y_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions.CallbackAdapter;
import app.main.NavAction;
import app.navigation.onboarding.ReturnCallback;
import library.AuthState;

/**
 * Library destination content: remembers navigation callbacks and an adapter around the supplied
 * callback.
 */
public final class LibraryNavComposable implements Cb.p_2 {
    public final NavHostController navController;
    public final Cb.k callback;

    public LibraryNavComposable(NavHostController navHostController, Cb.k function1) {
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
        $composer2.U(-1005358113);
        NavHostController navHostController = this.navController;
        boolean tmp3_changed = $composer2.h(navHostController);
        Object value$iv = $composer2.K();
        Y_2 empty = L0.l_2.a;
        if (tmp3_changed || value$iv == empty) {
            value$iv = new ReturnCallback(navHostController, 7);
            $composer2.e0(value$iv);
        }
        // Closes the previous group and opens the next while checking the controller for changes,
        // so the two callbacks stay in separate slots.
        boolean tmp10_changed = g.f_2.u($composer2, false, -1005339687, navHostController);
        Object value$iv2 = $composer2.K();
        if (tmp10_changed || value$iv2 == empty) {
            value$iv2 = new ReturnCallback(navHostController, 8);
            $composer2.e0(value$iv2);
        }
        $composer2.p(false);
        $composer2.U(-1005345532);
        Cb.k function1 = this.callback;
        // The callback is compared by equality, not identity, so an equal new lambda keeps the
        // cached adapter.
        boolean tmp18_changed = $composer2.f(function1);
        Object value$iv3 = $composer2.K();
        if (tmp18_changed || value$iv3 == empty) {
            // Adapter code 8 selects the library behaviour; other screens pass their own codes.
            value$iv3 = new CallbackAdapter(8, function1);
            $composer2.e0(value$iv3);
        }
        boolean tmp25_changed = g.f_2.u($composer2, false, -1005329544, navHostController);
        Object value$iv4 = $composer2.K();
        if (tmp25_changed || value$iv4 == empty) {
            value$iv4 = new NavAction(navHostController, 12);
            $composer2.e0(value$iv4);
        }
        $composer2.p(false);
        // Argument order is fixed: three one-argument callbacks, then a no-argument action.
        AuthState.LibraryScreen(null, (Cb.k) value$iv, (Cb.k) value$iv2, (Cb.k) value$iv3, (Cb.a_2) value$iv4, $composer2, 0);
        return ob.E_2.a;
    }
}
